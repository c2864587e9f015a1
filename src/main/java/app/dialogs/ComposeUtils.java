/*
 * Draws the main screen and its command list, and holds the remember helpers both use. MainScreen
 * lays its parts out top to bottom in one pass: device line, bridge panel with the RTSP and KLV
 * servers, preview, command list or connect hint, telemetry, diagnostics and log. The servers,
 * states, reporter and scopes are kept through remember so they outlive recomposition. The
 * DisposableEffect keyed on the RTSP server ties both servers to the screen. CommandList launches
 * each picked command on a composition scope and shows one shared reply.
 */
package app.dialogs;

import J.w0_2;
import android.content.Context;
import android.hardware.usb.UsbAccessory;
import androidx.compose.runtime.MutableState;
import android.view.SurfaceView;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import app.api.ApiService;
import app.command.CommandDef;
import app.command.Subsystem;
import app.diagnostics.DiagnosticsReporter;
import app.diagnostics.LogFileFilter;
import app.drone.AtakSaListener;
import app.drone.DroneProfile;
import app.usb.UsbFacade;
import app.util.ContextDateParser;
import bridge.BridgeActionFunction;
import bridge.BridgePanel;
import com.galdetix.android.fpv.bridge.app.DeviceViewModel;
import com.galdetix.android.fpv.bridge.app.MainActivity;
import com.galdetix.android.fpv.bridge.tak.UasToolTak;
import fpv.ComposableSingletons;
import fpv.ForwardingComposable;
import java.io.File;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlinx.coroutines.internal.ContextScope;
import telemetry.actions.StateToggle;
import telemetry.components.BridgeComponents;
import telemetry.ui.ComposeContentLambdas;
import telemetry.ui.DiagnosticsPanel;
import telemetry.ui.RemoteStatusFetcher;
import telemetry.ui.TelemetryComposables;
import telemetry.ui.TextContent;
import text.regex.CommandListOverlay;
import fpv.RtspDisposable;
import fpv.RtspToggleHandler;
import fpv.ServiceToggleHandler;
import fpv.SettingsUpdateHandler;
import fpv.StateGetter;
import fpv.ToggleOffAction;
import fpv.ToggleOnAction;
import kotlin.jvm.functions.Function0;
import telemetry.ui.SurfaceStateCallback;
import telemetry.vm.TelemetryViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Composables and helpers of the main screen. */
public final class ComposeUtils {
    private ComposeUtils() {}

    /** The SA listener of the running UasToolTak service, or null. */
    public static AtakSaListener getActiveTelemetry() {
        return UasToolTak.saListenerRef.get();
    }

    /** remember { init() } */
    private static Object remember(J.r_2 composer, Function0<Object> init) {
        // Runs init only when composer.I() returns J.m_2.a, then stores the result through
        // composer.b0; otherwise the stored value comes back and init is skipped. As with
        // remember, slots are matched by call order, so these calls must run in the same order on
        // every pass.
        Object value = composer.I();
        if (value == J.m_2.a) {
            value = init.invoke();
            composer.b0(value);
        }
        return value;
    }

    /** remember { mutableStateOf(initial) } */
    private static J.f0_2 state(J.r_2 composer, Object initial) {
        // Values come back as Object, so readers cast them, as in (Boolean) previewOn.getValue().
        return (J.f0_2) remember(composer, () -> androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initial, null));
    }

    /** Sets a Boolean state. */
    public static void setEnabledState(J.f0_2 state, boolean value) {
        state.setValue(value);
    }

    /** Compose's resolveDefaults: the stand-in's text styles carry no unset values to fill, so the style is its own result. */
    public static androidx.compose.ui.text.TextStyle mergeTextStyle(androidx.compose.ui.text.TextStyle style, androidx.compose.ui.unit.LayoutDirection direction) {
        return style;
    }

    /**
     * The main screen: the title, the attached device, the bridge panel (BridgePanel.draw) with the
     * RTSP video and KLV stream servers behind its switches, the video preview, the live telemetry
     * with its diagnostics, and the log.
     */
    public static final void MainScreen(UsbFacade usb, J.Z0_2 logs, List pendingCommands, List responses, boolean cotEnabled, boolean takBridgeEnabled, boolean usbRawLogging, BridgeActionFunction onCotEnabled, BridgeActionFunction onTakBridgeEnabled, BridgeActionFunction onUsbRawLogging, DroneProfile profile, BridgeActionFunction onUpdateProfile, DeviceViewModel deviceVm, ApiService commandVm, TelemetryViewModel telemetryVm, ApiService videoVm, J.r_2 composer, int changed, int changed1) {
        composer.U(-1407425493);
        ComposableSingletons.titleComposable.h(composer, 6);
        // Whether an accessory is attached decides both this line and, further down, whether the
        // connect hint or the command list is drawn.
        UsbAccessory accessory = (UsbAccessory) J.d_2.v(deviceVm.accessory, composer).getValue();
        TelemetryComposables.renderLabeledText("Device", accessory == null ? "No accessory attached" : accessory.getManufacturer() + " " + accessory.getModel(), 0L, composer, 6, 4);
        // The RTSP video and KLV stream servers behind their switches, stopped when the screen goes.
        Context context = (Context) composer.l(u0.N_2.b);
        app.rtsp2.RtspServer rtsp = (app.rtsp2.RtspServer) remember(composer, () -> new app.rtsp2.RtspServer());
        // The profile supplier reads MainActivity's profile each time it is called, so later
        // profile edits reach the KLV server without rebuilding it.
        app.rtsp.RtspServer klv = (app.rtsp.RtspServer) remember(composer, () -> new app.rtsp.RtspServer(new StateGetter(videoVm, 1), () -> ((MainActivity) context).profile.getValue(), new StateGetter(videoVm, 0)));
        // Ports are kept as the text typed into the panel, starting at 8554 for RTSP and 8556 for
        // KLV; both switches start off.
        J.f0_2 rtspRunning = state(composer, false), rtspPort = state(composer, "8554");
        J.f0_2 klvOn = state(composer, false), klvPort = state(composer, "8556");
        // The effect is keyed on the remembered RTSP server, so it is set up once and disposed
        // only when the screen leaves the composition.
        EffectsKt.DisposableEffect(rtsp, scope -> new RtspDisposable(rtsp, videoVm, klv), composer, 0);
        boolean klvRunning = (Boolean) klvOn.getValue();
        int rtspClients = ((Number) J.d_2.v(rtsp.clientCountFlow, composer).getValue()).intValue();
        int klvClients = ((Number) J.d_2.v(klv.sessionCountView, composer).getValue()).intValue();
        // The KLV server publishes no URL of its own: it is built as the RTSP switch builds its one.
        Integer klvPortNumber = StringsKt.toIntOrNull(((String) klvPort.getValue()).trim());
        String host = klvRunning ? ContextDateParser.localIpAddress(context) : null;
        String klvUrl = klvRunning ? "rtsp://" + (host == null ? "0.0.0.0" : host) + ":" + (klvPortNumber == null ? 8556 : klvPortNumber) + "/" : "";
        // Sends the ping straight from the click handler and returns Unit, as a Function0 must.
        Function0 onSendPing = () -> {
            usb.activationEngine.sendPing();
            return Unit.INSTANCE;
        };
        // usb.connection != null is passed as a plain flag. The RTSP URL comes from
        // profile.videoUrl and the KLV URL from above. Each switch and port handler gets the
        // states it belongs to, so the panel and this screen share one copy of them.
        BridgePanel.draw(cotEnabled, onCotEnabled, takBridgeEnabled, onTakBridgeEnabled, usbRawLogging, onUsbRawLogging, usb.connection != null, null, onSendPing, profile, onUpdateProfile, (Boolean) rtspRunning.getValue(), (String) rtspPort.getValue(), profile.videoUrl, rtspClients, new RtspToggleHandler(rtsp, videoVm, context, onUpdateProfile, profile, rtspRunning, rtspPort), new SettingsUpdateHandler(rtspPort, 1), klvRunning, (String) klvPort.getValue(), klvUrl, klvClients, new ServiceToggleHandler(klv, videoVm, klvOn, klvPort, 0), new SettingsUpdateHandler(klvPort, 0), composer, 0, 0, 0);
        // The video preview: a Surface the link's video is decoded into while it is shown.
        J.f0_2 previewVisible = state(composer, false), previewOn = state(composer, false);
        composer.T(-1520466071);
        // Only one branch's button is drawn. While previewOn holds, the factory builds a
        // SurfaceView whose holder callback gets videoVm and previewVisible. Leaving the branch
        // drops that view, so the next start builds a fresh one.
        if ((Boolean) previewOn.getValue()) {
            AndroidView_androidKt.AndroidView(c -> {
                SurfaceView view = new SurfaceView((Context) c);
                view.getHolder().addCallback(new SurfaceStateCallback(videoVm, (MutableState) previewVisible));
                return view;
            }, null, null, composer, 0, 4);
            G.D0_2.g(new ToggleOffAction(videoVm, previewOn, 0), null, false, null, null, null, null, null, null, new TextContent("Stop preview", 1), composer, 0, 4);
        } else {
            G.D0_2.g(new ToggleOnAction(previewVisible, previewOn, 0), null, false, null, null, null, null, null, null, new TextContent("Video preview", 1), composer, 0, 4);
        }
        composer.q(false);
        if (accessory == null) {
            new R.a_2(-1598412790, ComposeContentLambdas.connectHint, false).h(composer, 0);
        } else {
            // Subsystems come from the hosting MainActivity, through a second cast of the
            // composition's Context.
            CommandList(((com.galdetix.android.fpv.bridge.app.MainActivity) composer.l(u0.N_2.b)).subsystems, commandVm, composer);
        }
        TelemetryComposables.renderTelemetryScreen(telemetryVm, composer, 0);
        ContextScope diagnosticsScope = rememberScope(composer);
        // Follows the same pattern as the remember helper, written inline: the DiagnosticsReporter
        // is built once from the Context and kept.
        Object reporter = composer.I();
        if (reporter == J.m_2.a) {
            reporter = new DiagnosticsReporter(context);
            composer.b0(reporter);
        }
        // The directory is listed on every pass, so the crash count follows the files on disk.
        // listFiles gives null when the directory is missing or can't be read, and that counts as
        // 0.
        File[] crashes = ((DiagnosticsReporter) reporter).diagnosticsDir.listFiles(new LogFileFilter(1));
        J.f0_2 busy = (J.f0_2) BridgeComponents.remembered(composer, Boolean.FALSE);
        G.D0_2.c(null, null, null, null, null, R.b_2.b(-1114936321, composer, new DiagnosticsPanel(crashes == null ? 0 : crashes.length, busy, (DiagnosticsReporter) reporter, diagnosticsScope, context)), composer, 196608, 30);
        G.r1_2.b((String) logs.getValue(), null, 0L, a.a_2.K(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        w0_2 scope = composer.s();
        // Only when composer.s() gives a w0_2 is a ForwardingComposable stored in its d, carrying
        // every argument and both changed values unchanged.
        if (scope != null) {
            scope.d = new ForwardingComposable(usb, logs, pendingCommands, responses, cotEnabled, takBridgeEnabled, usbRawLogging, onCotEnabled, onTakBridgeEnabled, onUsbRawLogging, profile, onUpdateProfile, deviceVm, commandVm, telemetryVm, videoVm, changed, changed1, 0);
        }
    }

    /**
     * The known commands by command set: each set's header row opens its commands, and a picked
     * command is sent to the device with the reply shown below the list.
     */
    public static final void CommandList(List<Subsystem> subsystems, ApiService api, J.r_2 composer) {
        composer.U(-1326482159);
        ContextScope scope = rememberScope(composer);
        // One reply state and one loading state are shared by every set and command. Each click
        // hands this same pair to its RemoteStatusFetcher, and the reply is drawn once the state
        // is non-null.
        J.f0_2 reply = BridgeComponents.remembered(composer, null);
        J.f0_2 loading = BridgeComponents.remembered(composer, Boolean.FALSE);
        for (Subsystem subsystem : subsystems) {
            composer.T(-1326482160);
            // Each set's open flag starts closed and is remembered inside the loop, one per set in
            // list order.
            J.f0_2 open = BridgeComponents.remembered(composer, Boolean.FALSE);
            boolean expanded = ((Boolean) open.getValue()).booleanValue();
            G.D0_2.g(new StateToggle(open, 0), null, true, null, null, null, null, null, null, new R.a_2(-1735103420, new CommandListOverlay(1, subsystem, expanded), false), composer, 805306368, 508);
            if (expanded) {
                for (CommandDef command : subsystem.commands) {
                    // The label shows the id in lower-case hex without padding: id 0x2A reads
                    // (0x2a), and id 5 reads (0x5).
                    androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem(R.b_2.b(-203850405, composer, new TextContent(command.name + " (0x" + Integer.toHexString(command.getCmdId()) + ")", 1)), (kotlin.jvm.functions.Function0<Object>) () -> {
                        // loading turns TRUE before the launch, and the fetch then starts on the
                        // remembered scope with an empty payload.
                        loading.setValue(Boolean.TRUE);
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, completion) -> new RemoteStatusFetcher(api, command, subsystem.cmdSet, new byte[0], (MutableState) reply, (MutableState) loading).run((Continuation) completion));
                        return kotlin.Unit.INSTANCE;
                    }, null, null, null, false, null, null, null, composer, 6);
                }
            }
            composer.q(false);
        }
        if (reply.getValue() != null) {
            TelemetryComposables.renderLabeledText("Reply", (String) reply.getValue(), 0L, composer, 6, 4);
        }
        composer.s();
    }

    /** rememberCoroutineScope: a scope of this composition, kept across recompositions. */
    private static ContextScope rememberScope(J.r_2 composer) {
        Object scope = composer.I();
        // Built once per slot from EmptyCoroutineContext. MainScreen and CommandList each call
        // this helper, so each gets its own scope.
        if (scope == J.m_2.a) {
            scope = androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (androidx.compose.runtime.Composer) composer);
            composer.b0(scope);
        }
        return (ContextScope) scope;
    }
}
