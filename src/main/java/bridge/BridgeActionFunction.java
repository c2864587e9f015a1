package bridge;

import textrange.RangeUtils;

import app.drone.DroneProfile;
import drone.IntentBridgeReceiver;
import app.drone.ProfileStore;
import editing.EditContext;
import editing.PendingInput;
import app.intents.IntentBridge;
import keys.KeyEventWrapper;
import usb.CaptureLoop;
import app.usb.UsbConnectionState;
import app.usb.UsbFacade;
import viewinterop.ViewHost;
import viewinterop.ViewUtils;

import textinput.TextCommit;
import textinput.TextFieldValue;

import androidx.compose.runtime.MutableState;
import uiruntime.KeyAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import telemetry.ui.CoroutineUtils;
import telemetry.ui.TelemetryComposables;

import focus.FocusDirection;
import focus.FocusOwner;
import focus.FocusResult;
import focus.FocusUtils;

import logging.Logger;

import bounds.FocusNode;

import geometry.FocusBounds;

import com.galdetix.android.fpv.bridge.app.MainActivity;
import com.galdetix.android.fpv.bridge.tak.UasToolTak;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import listeners.ListenerSet;

import hostview.ComposeHostView;

import kotlin.Unit;

import keyinput.DeadKeyState;
import keyinput.EditorSource;
import keyinput.InputTicker;
import keyinput.KeyInputHost;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.collections.CollectionsKt;

public final class BridgeActionFunction extends FunctionReferenceImpl implements Function1 {
    public final int index;

    public BridgeActionFunction(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int index) {
        super(arity, receiver, ownerClass, name, signature, flags);
        this.index = index;
    }

    // Each index stands for one bound function reference.
    @Override
    public final Object invoke(Object p0) {
        try {
            switch (this.index) {
                case 0: {
                    boolean enabled = (Boolean) p0;
                    MainActivity host = (MainActivity)this.receiver;
                    host.connected.setValue(enabled);
                    host.startService(new Intent(host, UasToolTak.class).setAction("com.galdetix.android.fpv.bridge.tak.action.SET_COT_ENABLED").putExtra("enabled", enabled));
                    return Unit.INSTANCE;
                }
                case 1: {
                    boolean enabled = (Boolean) p0;
                    MainActivity host = (MainActivity)this.receiver;
                    host.busy.setValue(enabled);
                    if (Boolean.valueOf(enabled).booleanValue()) {
                                UsbFacade r = host.usb;
                                if (r == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("usb");
                                    throw null;
                                }
                                Context appContext = host.getApplicationContext();

                                IntentBridge.streamCallback = r;
                                if (!IntentBridge.registered) {
                                    IntentBridgeReceiver ctrl = new IntentBridgeReceiver(0, appContext);
                                    IntentBridge.receiver = ctrl;
                                    IntentFilter filter = new IntentFilter();

                                    for (String actionName : CollectionsKt.listOf(new String[]{"com.galdetix.android.fpv.bridge.VIDEO_STREAM.START_PREVIEW", "com.galdetix.android.fpv.bridge.VIDEO_STREAM.STOP_PREVIEW", "com.galdetix.android.uastool.plugin.START_PREVIEW", "com.galdetix.android.uastool.plugin.STOP_PREVIEW", "com.galdetix.android.uastool.plugin.MEDIA_SIZE_CHANGED"})) {
                                        filter.addAction(actionName);
                                    }

                                    if (Build.VERSION.SDK_INT >= 33) {
                                        appContext.registerReceiver(IntentBridge.receiver, filter, 2);
                                    } else {
                                        appContext.registerReceiver(IntentBridge.receiver, filter);
                                    }

                                    IntentBridge.registered = true;
                                    Log.d("UASToolIntentBridge", "Enabled (EXPORTED)");
                                }
                    } else {
                            Context appContext = host.getApplicationContext();
                            if (IntentBridge.registered) {
                                try {
                                   appContext.unregisterReceiver(IntentBridge.receiver);
                                } catch (Throwable t) {
                                   ResultKt.createFailure(t);
                                }
                            }

                            IntentBridge.receiver = null;
                            IntentBridge.registered = false;
                            IntentBridge.streamCallback = null;
                            IntentBridge.statusCallback = null;
                            Log.d("UASToolIntentBridge", "Disabled");
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    boolean enabled = (Boolean) p0;
                    MainActivity host = (MainActivity)this.receiver;
                    host.recording.setValue(enabled);
                    UsbFacade usb = host.usb;
                    if (usb == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("usb");
                        throw null;
                    }
                    UsbConnectionState conn = usb.transport;
                    if (enabled != conn.connected) {
                        conn.connected = enabled;
                        if (enabled) {
                            File baseDir = conn.context.getExternalFilesDir(null);
                            File logDir = new File(baseDir, "usb_accessory_logs");
                            logDir.mkdirs();
                            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                            conn.logFile = new File(logDir, timestamp.concat("_usb_raw.bin"));
                            conn.parser = ChannelKt.Channel(200, BufferOverflow.SUSPEND, null);
                            File logFile = conn.logFile;
                            Intrinsics.checkNotNull(logFile);
                            conn.logWriter = new BufferedOutputStream(new FileOutputStream(logFile, true));

                            CaptureLoop captureLoop = new CaptureLoop(conn, null);
                            conn.transport = BuildersKt.launch(conn.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, captureLoop);

                            File file = conn.logFile;
                            Intrinsics.checkNotNull(file);
                            conn.logger.log("Fpv-UsbRawCapture", "Capturing to " + file.getAbsolutePath());
                        } else {
                            Job job = conn.transport;
                            if (job != null) {
                                job.cancel(null);
                            }
                            conn.transport = null;

                            Channel parser = conn.parser;
                            if (parser != null) {
                                parser.cancel(null);
                            }

                            conn.parser = null;

                            File file = conn.logFile;
                            if (file != null) {
                                conn.logger.log("Fpv-UsbRawCapture", "Stopped: " + file.getAbsolutePath());
                            }
                            conn.logFile = null;
                        }
                    }

                    Logger logger = usb.logger;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Raw capture=").append(enabled).append(" file=");
                    File file = usb.transport.logFile;
                    logger.log("Fpv-UsbFacade", sb.append(file != null ? file.getAbsolutePath() : null).toString());
                    return Unit.INSTANCE;
                }
                case 3: {
                    DroneProfile p = (DroneProfile) p0;
                    Intrinsics.checkNotNullParameter(p, "p0");
                    MainActivity host = (MainActivity)this.receiver;
                    host.profile.setValue(p);
                    ProfileStore store = host.profileStore;
                    if (store == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("profileStore");
                        throw null;
                    }

                    SharedPreferences.Editor e = store.prefs.edit().putString("uid", p.uid)
                            .putString("callsign", p.callsign)
                            .putString("cotType", p.cotType);
                    Intrinsics.checkNotNullExpressionValue(e, "putString(...)");

                    SharedPreferences.Editor e2 = ProfileStore.putDouble(ProfileStore.putDouble(ProfileStore.putDouble(e, "lat", p.lat), "lon", p.lon), "hae", p.hae)
                            .putString("cotHost", p.cotHost)
                            .putInt("cotPort", p.cotPort)
                            .putLong("intervalMs", p.intervalMs)
                            .putString("transport", p.transport.name())
                            .putString("platformType", p.platformType)
                            .putString("platformTypeTag", p.platformTypeTag)
                            .putString("sensorModel", p.sensorModel);
                    Intrinsics.checkNotNullExpressionValue(e2, "putString(...)");

                    ProfileStore.putDouble(ProfileStore.putDouble(ProfileStore.putDouble(e2, "sensorFov", p.sensorFov), "sensorVfov", p.sensorVfov), "sensorElevation", p.sensorElevation)
                            .putInt("sensorRange", p.sensorRange)
                            .putString("videoUrl", p.videoUrl)
                            .putString("teamColor", p.teamColor)
                            .putString("teamRole", p.teamRole)
                            .putInt("goHomeBatteryPercent", p.goHomeBatteryPercent)
                            .apply();

                    host.startService(new Intent(host, UasToolTak.class).setAction("com.galdetix.android.fpv.bridge.tak.action.UPDATE_PROFILE").putExtra("profile", p));
                    return Unit.INSTANCE;
                }
                case 4: {
                    String m = (String) p0;
                    Intrinsics.checkNotNullParameter(m, "p0");
                    MainActivity host = (MainActivity)this.receiver;
                    host.getClass();
                    String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
                    MutableState state = host.logs;
                    state.setValue(((String) state.getValue()) + "\n[" + time + "] " + m);
                    return Unit.INSTANCE;
                }
                case 5: {
                    int req = ((FocusDirection) p0).value;
                    ViewHost host = (ViewHost)this.receiver;
                    host.getClass();

                    View host2 = ViewUtils.hostView(host);
                    if (host2.isFocused() || host2.hasFocus()) {
                        return FocusResult.HANDLED;
                    }

                    FocusOwner fo = ((ComposeHostView)CoroutineUtils.findHost(host)).getFocusOwner();

                    View owner = (View)CoroutineUtils.findHost(host);

                    if (!FocusUtils.canMove(host2, FocusUtils.boxDirection(req), ViewUtils.focusRect(fo, owner, host2))) {
                        return FocusResult.NOT_HANDLED;
                    }
                    return FocusResult.HANDLED;
                }
                case 6: {
                    int req = ((FocusDirection) p0).value;
                    ViewHost host = (ViewHost)this.receiver;
                    host.getClass();

                    View host2 = ViewUtils.hostView(host);
                    if (!host2.hasFocus()) {
                            return FocusResult.HANDLED;
                    }

                    FocusOwner fo = ((ComposeHostView)CoroutineUtils.findHost(host)).getFocusOwner();

                    View owner = (View)CoroutineUtils.findHost(host);

                    if (!(host2 instanceof ViewGroup)) {
                        if (!owner.requestFocus()) {
                            String str = "host view did not take focus".toString();
                            throw new IllegalStateException(str);
                        }
                        return FocusResult.HANDLED;
                    }

                    Rect rect = ViewUtils.focusRect(fo, owner, host2);

                    Integer direction = FocusUtils.boxDirection(req);
                    int i = direction == null ? 130 : direction;
                    ViewGroup group = (ViewGroup)owner;

                    FocusFinder finder = FocusFinder.getInstance();
                    View view = host.lastFocused;
                    View next = view != null ?
                            finder.findNextFocus(group, view, i) :
                            finder.findNextFocusFromRect(group, rect, i);

                    if (next != null && ViewUtils.isDescendant(host2, next)) {
                        next.requestFocus(i, rect);
                            return FocusResult.NOT_HANDLED;
                    }

                    if (!owner.requestFocus()) {
                            String str = "host view did not take focus".toString();
                            throw new IllegalStateException(str);
                    }
                    return FocusResult.HANDLED;
                }
                case 7: {
                    Function0 callback = (Function0) p0;
                    ComposeHostView view = (ComposeHostView)this.receiver;
                    ListenerSet listeners = view.pendingListeners;
                    if (!listeners.contains(callback)) {
                        listeners.add(callback);
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    int direction = ((FocusDirection) p0).value;
                    ComposeHostView host = (ComposeHostView)this.receiver;
                    host.getClass();
                    boolean ignoreNext = FocusDirection.isSame(direction, 7);
                    boolean ignorePrev = !ignoreNext;
                    if (ignorePrev && FocusDirection.isSame(direction, 8)) {
                        ignorePrev = false;
                    }

                    if (!ignorePrev) {
                        return Boolean.FALSE;
                    }

                    Integer dir = FocusUtils.boxDirection(direction);
                    if (dir == null) {
                        throw new IllegalStateException("Invalid focus direction".toString());
                    }

                    int intDir = dir;
                    FocusNode node = host.findFocusNode();
                    Rect bounds = (node == null) ? null : FocusBounds.boundsOf(node);

                    FocusFinder finder = FocusFinder.getInstance();
                    View next = (bounds == null)
                            ? finder.findNextFocus(host, host.findFocus(), intDir)
                            : finder.findNextFocusFromRect(host, bounds, intDir);

                    boolean result = (next != null) && FocusUtils.canMove(next, intDir, bounds);
                    return Boolean.valueOf(result);
                }
                default: {
                    KeyEventWrapper wrapper = (KeyEventWrapper) p0;
                    KeyInputHost host = (KeyInputHost)this.receiver;
                    host.getClass();

                    KeyEvent event = wrapper.event;
                    TextCommit commit = null;

                        if (event.getAction() == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.getUnicodeChar())) {
                            DeadKeyState state = host.deadKeyState;
                            state.getClass();
                            int uni = event.getUnicodeChar();
                            Integer c_Out = null;
                            if ((Integer.MIN_VALUE & uni) != 0) {
                                state.pending = uni & 0x7fffffff;
                            } else {
                                Integer dead = state.pending;
                                if (dead != null) {
                                    state.pending = null;

                                    int combined = KeyCharacterMap.getDeadChar(dead, uni);
                                    if (combined != 0) {
                                        c_Out = combined;
                                    }

                                    if (c_Out == null) {
                                        c_Out = uni;
                                    }
                                } else {
                                    c_Out = uni;
                                }
                            }

                            if (c_Out != null) {
                                int cp = c_Out.intValue();
                                commit = new TextCommit(new StringBuilder().appendCodePoint(cp).toString(), 1);
                            }
                        }

                        PendingInput pending = host.pendingInput;
                        if (commit != null) {
                            if (host.inputEnabled) {
                                host.dispatch(CollectionsKt.listOf(commit));
                                pending.text = null;
                                return true;
                            }
                            return false;
                        }

                        int keyType = IntentBridge.keyEventType(event);
                        if (!TelemetryComposables.areEqual(keyType, 2)) {
                            return false;
                        }

                        int effect = host.keyMapper.mapKey(event);
                        if (effect == 0) {
                            return false;
                        }

                        boolean isModifier;
                        switch (effect) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                                isModifier = false;
                                break;
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                                isModifier = true;
                                break;
                            default:
                                throw null;
                        }

                        if (isModifier && !host.inputEnabled) {
                            return false;
                        }

                        Ref.BooleanRef taken = new Ref.BooleanRef();
                        taken.element = true;

                        KeyAction action = new KeyAction(effect, host, taken);
                        EditorSource source = host.editorHolder.current();
                        TextFieldValue oldVal = host.currentValue;

                        EditContext ctx = new EditContext(oldVal, host.inputState, source, pending);
                        action.invoke(ctx);

                        if (!RangeUtils.sameRange(ctx.selection, oldVal.selection) || !Intrinsics.areEqual(ctx.composition, oldVal.text)) {
                            long newSelection = ctx.selection;
                            TextFieldValue newValue = TextFieldValue.copy(oldVal, ctx.composition, newSelection, 4);

                            host.editSink.invoke(newValue);
                        }

                        InputTicker ticker = host.inputTicker;
                        if (ticker != null) {
                            ticker.active = true;
                        }

                        return taken.element;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
