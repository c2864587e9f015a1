package app.dialogs;

import J.w0_2;
import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.view.SurfaceView;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import app.api.ApiService;
import app.drone.AtakSaListener;
import app.drone.DroneProfile;
import app.usb.UsbFacade;
import bridge.BridgeActionFunction;
import com.galdetix.android.fpv.bridge.app.MainActivity;
import com.galdetix.android.fpv.bridge.tak.UasToolTak;
import fpv.ComposableSingletons;
import fpv.ForwardingComposable;
import fpv.RtspDisposable;
import fpv.RtspToggleHandler;
import fpv.ServiceToggleHandler;
import fpv.SettingsUpdateHandler;
import fpv.StateGetter;
import fpv.ToggleOffAction;
import fpv.ToggleOnAction;
import java.util.List;
import kotlin.jvm.functions.Function0;
import telemetry.components.BridgeComponents;
import telemetry.ui.BridgeStatusCard;
import telemetry.ui.SurfaceStateCallback;
import telemetry.ui.TelemetryComposables;
import telemetry.ui.TextContent;
import telemetry.ui.ValueCardSection;
import telemetry.vm.TelemetryViewModel;

/** Composables and helpers of the main screen. */
public final class ComposeUtils {
    private ComposeUtils() {}

    /** The SA listener of the running UasToolTak service, or null. */
    public static AtakSaListener getActiveTelemetry() {
        return UasToolTak.bridgeRef.get();
    }

    /** remember { init() } */
    private static Object remember(J.r_2 composer, Function0<Object> init) {
        Object value = composer.I();
        if (value == J.m_2.a) {
            value = init.invoke();
            composer.b0(value);
        }
        return value;
    }

    /** remember { mutableStateOf(initial) } */
    private static J.f0_2 state(J.r_2 composer, Object initial) {
        return (J.f0_2) remember(composer, () -> runtime.ComposerUtils.mutableStateOf(initial, null));
    }

    /** Sets a Boolean state. */
    public static void setEnabledState(J.f0_2 state, boolean value) {
        state.setValue(value);
    }

    /** Compose's resolveDefaults: the stand-in's text styles carry no unset values to fill, so the style is its own result. */
    public static textstyle.TextStyle mergeTextStyle(textstyle.TextStyle style, metrics.LayoutDirection direction) {
        return style;
    }

    /**
     * The main screen: the title, the attached device, the CoT output, TAK intent bridge, USB raw
     * capture, RTSP video and KLV stream switches, the video preview, the live telemetry with its
     * diagnostics, and the log.
     */
    public static final void DrawVideoPanel(UsbFacade usb, J.Z0_2 logs, List pendingCommands, List responses, boolean cotEnabled, boolean takBridgeEnabled, boolean usbRawLogging, BridgeActionFunction onCotEnabled, BridgeActionFunction onTakBridgeEnabled, BridgeActionFunction onUsbRawLogging, DroneProfile profile, BridgeActionFunction onUpdateProfile, J.v_2 deviceVm, ApiService commandVm, TelemetryViewModel telemetryVm, ApiService videoVm, J.r_2 composer, int changed, int changed1) {
        composer.U(-1407425493);
        ComposableSingletons.titleComposable.h(composer, 6);
        UsbAccessory accessory = (UsbAccessory) J.d_2.v(deviceVm.accessory, composer).getValue();
        TelemetryComposables.renderLabeledText("Device", accessory == null ? "No accessory attached" : accessory.getManufacturer() + " " + accessory.getModel(), 0L, composer, 6, 4);
        long color = graphics.G_2.d(4280472558L);
        BridgeComponents.switchCard("\uD83D\uDCE1", color, "CoT output", profile.cotHost + ":" + profile.cotPort + " " + profile.transport, cotEnabled, onCotEnabled, null, composer, 0, 0);
        BridgeComponents.switchCard("\uD83D\uDD17", color, "TAK intent bridge", "Preview intents from the UAS Tool plug-in", takBridgeEnabled, onTakBridgeEnabled, null, composer, 0, 0);
        BridgeComponents.switchCard("\uD83D\uDCBE", color, "USB raw capture", "usb_accessory_logs/*_usb_raw.bin", usbRawLogging, onUsbRawLogging, null, composer, 0, 0);
        // The RTSP video and KLV stream servers behind their switches, stopped when the screen goes.
        Context context = (Context) composer.l(u0.N_2.b);
        app.rtsp2.RtspServer rtsp = (app.rtsp2.RtspServer) remember(composer, () -> new app.rtsp2.RtspServer());
        app.rtsp.RtspServer klv = (app.rtsp.RtspServer) remember(composer, () -> new app.rtsp.RtspServer(new StateGetter(videoVm, 1), () -> ((MainActivity) context).profile.getValue(), new StateGetter(videoVm, 0)));
        J.f0_2 rtspRunning = state(composer, false), rtspPort = state(composer, "8554");
        J.f0_2 klvOn = state(composer, false), klvPort = state(composer, "8556"), klvSettings = state(composer, false);
        EffectsKt.DisposableEffect(rtsp, scope -> new RtspDisposable(rtsp, videoVm, klv), composer, 0);
        BridgeComponents.switchCard("\uD83C\uDFA5", color, "RTSP video", S2.n_2.v0(profile.videoUrl) ? "H.264 at rtsp://<ip>:" + rtspPort.getValue() + "/live" : profile.videoUrl, (Boolean) rtspRunning.getValue(), new RtspToggleHandler(rtsp, videoVm, context, onUpdateProfile, profile, rtspRunning, rtspPort), new ValueCardSection((Boolean) rtspRunning.getValue(), (String) rtspPort.getValue(), new SettingsUpdateHandler(rtspPort, 1), 0), composer, 0, 0);
        boolean klvRunning = (Boolean) klvOn.getValue();
        int clients = ((Number) J.d_2.v(klv.sessionCountView, composer).getValue()).intValue();
        BridgeComponents.switchCard("\uD83D\uDEF0", color, "KLV stream", "MPEG-TS with KLV metadata", klvRunning, new ServiceToggleHandler(klv, videoVm, klvOn, klvPort, 0), new BridgeStatusCard(klvRunning, "", 0, clients, klvSettings, (String) klvPort.getValue(), new SettingsUpdateHandler(klvPort, 0), 0), composer, 0, 0);
        // The video preview: a Surface the link's video is decoded into while it is shown.
        J.f0_2 previewVisible = state(composer, false), previewOn = state(composer, false);
        composer.T(-1520466071);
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
        TelemetryComposables.renderTelemetryScreen(telemetryVm, composer, 0);
        G.r1_2.b((String) logs.getValue(), null, 0L, a.a_2.K(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        w0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ForwardingComposable(usb, logs, pendingCommands, responses, cotEnabled, takBridgeEnabled, usbRawLogging, onCotEnabled, onTakBridgeEnabled, onUsbRawLogging, profile, onUpdateProfile, deviceVm, commandVm, telemetryVm, videoVm, changed, changed1, 0);
        }
    }
}
