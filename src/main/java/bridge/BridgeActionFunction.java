/*
 * Routes one Kotlin function reference to one of several bound actions, chosen by index, and casts
 * the receiver to the type that branch needs. Branches 0 to 3 are the main activity's callbacks:
 * they update its state, start the UasToolTak service, register or unregister the intent bridge
 * receiver, start or stop raw USB capture, and save the profile. Branch 4 appends to the
 * activity's log. Branches 5 to 8 move focus between Compose and embedded Android views. Any other
 * index handles hardware key events for a text field: it commits typed characters or runs mapped
 * editing actions. Checked exceptions from any branch leave invoke with their own type.
 */
package bridge;

import androidx.compose.foundation.text.DeadKeyCombiner;
import androidx.compose.foundation.text.KeyAction;
import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.UndoManager;
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;
import androidx.compose.foundation.text.selection.TextPreparedSelectionState;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.focus.FocusInteropUtils_androidKt;
import androidx.compose.ui.focus.FocusOwner;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.FocusTraversalKt;
import androidx.compose.ui.node.DelegatableNode_androidKt;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.viewinterop.FocusGroupNode_androidKt;
import androidx.compose.ui.viewinterop.FocusGroupPropertiesNode;

import app.drone.DroneProfile;
import drone.IntentBridgeReceiver;
import app.drone.ProfileStore;
import app.intents.IntentBridge;
import usb.CaptureLoop;
import app.usb.UsbConnectionState;
import app.usb.UsbFacade;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import telemetry.ui.TelemetryComposables;

import logging.Logger;

import com.galdetix.android.fpv.bridge.app.MainActivity;
import com.galdetix.android.fpv.bridge.tak.UasToolTak;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;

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
    /**
     * Selects the branch in invoke. Indexes 0 to 4 expect a MainActivity receiver, 5 and 6 a
     * FocusGroupPropertiesNode, 7 and 8 an AndroidComposeView, and any other value a
     * TextFieldKeyInput. If the index and the receiver do not match, the cast in invoke throws
     * ClassCastException.
     */
    public final int index;

    /**
     * The first six arguments go to FunctionReferenceImpl and only describe the reference. What
     * invoke does depends on the receiver and the index alone.
     */
    public BridgeActionFunction(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int index) {
        super(arity, receiver, ownerClass, name, signature, flags);
        this.index = index;
    }

    // Each index stands for one bound function reference.
    @Override
    public final Object invoke(Object p0) {
        // One try covers every branch, so any Throwable, including a checked FileNotFoundException
        // from the FileOutputStream in branch 2, reaches sneakyThrow and leaves with its own type.
        try {
            switch (this.index) {
                case 0: {
                    boolean enabled = (Boolean) p0;
                    MainActivity host = (MainActivity)this.receiver;
                    // The state is set before the service is started, so the switch shows the new
                    // value even if startService throws.
                    host.cotEnabled.setValue(enabled);
                    // The service gets the flag as the boolean extra enabled under the
                    // SET_COT_ENABLED action. Each toggle sends its own intent.
                    host.startService(new Intent(host, UasToolTak.class).setAction("com.galdetix.android.fpv.bridge.tak.action.SET_COT_ENABLED").putExtra("enabled", enabled));
                    return Unit.INSTANCE;
                }
                case 1: {
                    boolean enabled = (Boolean) p0;
                    MainActivity host = (MainActivity)this.receiver;
                    // The state changes first in both directions, so the switch follows the
                    // request whether or not registration happens.
                    host.takBridgeEnabled.setValue(enabled);
                    if (Boolean.valueOf(enabled).booleanValue()) {
                                UsbFacade usb = host.usb;
                                if (usb == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("usb");
                                    throw null;
                                }
                                Context appContext = host.getApplicationContext();

                                // The facade is replaced on every enable, even when a receiver is
                                // already registered, so a new UsbFacade takes effect without
                                // registering again.
                                IntentBridge.facade = usb;
                                // The registered flag limits registration to one receiver. A
                                // second enable skips building the filter.
                                if (!IntentBridge.registered) {
                                    IntentBridgeReceiver receiver = new IntentBridgeReceiver(0, appContext);
                                    IntentBridge.receiver = receiver;
                                    IntentFilter filter = new IntentFilter();

                                    for (String actionName : CollectionsKt.listOf(new String[]{"com.galdetix.android.fpv.bridge.VIDEO_STREAM.START_PREVIEW", "com.galdetix.android.fpv.bridge.VIDEO_STREAM.STOP_PREVIEW", "com.galdetix.android.uastool.plugin.START_PREVIEW", "com.galdetix.android.uastool.plugin.STOP_PREVIEW", "com.galdetix.android.uastool.plugin.MEDIA_SIZE_CHANGED"})) {
                                        filter.addAction(actionName);
                                    }

                                    // From SDK 33 the overload with a flag is used, and
                                    // RECEIVER_EXPORTED lets broadcasts from other apps reach the
                                    // receiver. Older versions use the plain overload.
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        appContext.registerReceiver(IntentBridge.receiver, filter, Context.RECEIVER_EXPORTED);
                                    } else {
                                        appContext.registerReceiver(IntentBridge.receiver, filter);
                                    }

                                    IntentBridge.registered = true;
                                    Log.d("UASToolIntentBridge", "Enabled (EXPORTED)");
                                }
                    } else {
                            Context appContext = host.getApplicationContext();
                            // Unregistering is tried only when registered. Any Throwable it raises
                            // is caught and dropped, so disabling never fails here.
                            if (IntentBridge.registered) {
                                try {
                                   appContext.unregisterReceiver(IntentBridge.receiver);
                                } catch (Throwable t) {
                                   ResultKt.createFailure(t);
                                }
                            }

                            // All four static fields are cleared whether or not unregistering
                            // succeeded, so the next enable builds and registers a fresh receiver.
                            IntentBridge.receiver = null;
                            IntentBridge.registered = false;
                            IntentBridge.facade = null;
                            IntentBridge.statusCallback = null;
                            Log.d("UASToolIntentBridge", "Disabled");
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    boolean enabled = (Boolean) p0;
                    MainActivity host = (MainActivity)this.receiver;
                    host.usbRawLogging.setValue(enabled);
                    UsbFacade usb = host.usb;
                    if (usb == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("usb");
                        throw null;
                    }
                    UsbConnectionState conn = usb.rawCapture;
                    // Nothing is opened or cancelled when the request equals conn.connected, so a
                    // repeated enable never starts a second job or file.
                    if (enabled != conn.connected) {
                        conn.connected = enabled;
                        if (enabled) {
                            File baseDir = conn.context.getExternalFilesDir(null);
                            File logDir = new File(baseDir, "usb_accessory_logs");
                            logDir.mkdirs();
                            // The file name is the local start time in the pattern yyyyMMdd_HHmmss
                            // followed by _usb_raw.bin, so each capture gets its own file. The
                            // stream opens in append mode, so a name reused within the same second
                            // keeps the earlier bytes.
                            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                            conn.logFile = new File(logDir, timestamp.concat("_usb_raw.bin"));
                            // The channel holds 200 items. With SUSPEND, a sender waits when 200
                            // are pending instead of dropping data.
                            conn.captureChannel = ChannelKt.Channel(200, BufferOverflow.SUSPEND, null);
                            File logFile = conn.logFile;
                            Intrinsics.checkNotNull(logFile);
                            conn.logWriter = new BufferedOutputStream(new FileOutputStream(logFile, true));

                            CaptureLoop captureLoop = new CaptureLoop(conn, null);
                            // The job runs CaptureLoop on the IO dispatcher inside conn.scope. It
                            // is kept in captureJob so that disabling can cancel it.
                            conn.captureJob = BuildersKt.launch(conn.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, captureLoop);

                            File file = conn.logFile;
                            Intrinsics.checkNotNull(file);
                            conn.logger.log("Fpv-UsbRawCapture", "Capturing to " + file.getAbsolutePath());
                        } else {
                            // Stopping cancels the job first, then the channel, and clears job,
                            // channel and file reference, so a later enable starts from empty
                            // fields.
                            Job job = conn.captureJob;
                            if (job != null) {
                                job.cancel(null);
                            }
                            conn.captureJob = null;

                            Channel channel = conn.captureChannel;
                            if (channel != null) {
                                channel.cancel(null);
                            }

                            conn.captureChannel = null;

                            File file = conn.logFile;
                            if (file != null) {
                                conn.logger.log("Fpv-UsbRawCapture", "Stopped: " + file.getAbsolutePath());
                            }
                            conn.logFile = null;
                        }
                    }

                    // This summary line is logged on every call, even when nothing changed. After
                    // a disable, logFile is null and the line ends with file=null.
                    Logger logger = usb.logger;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Raw capture=").append(enabled).append(" file=");
                    File file = usb.rawCapture.logFile;
                    logger.log("Fpv-UsbFacade", sb.append(file != null ? file.getAbsolutePath() : null).toString());
                    return Unit.INSTANCE;
                }
                case 3: {
                    DroneProfile profile = (DroneProfile) p0;
                    Intrinsics.checkNotNullParameter(profile, "p0");
                    MainActivity host = (MainActivity)this.receiver;
                    host.profile.setValue(profile);
                    ProfileStore store = host.profileStore;
                    if (store == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("profileStore");
                        throw null;
                    }

                    // All keys are written through one editor chain, so apply() stores the whole
                    // profile as one asynchronous batch.
                    SharedPreferences.Editor e = store.prefs.edit().putString("uid", profile.uid)
                            .putString("callsign", profile.callsign)
                            .putString("cotType", profile.cotType);
                    Intrinsics.checkNotNullExpressionValue(e, "putString(...)");

                    // ProfileStore.putDouble takes and returns an editor, so the nesting keeps a
                    // single chain. The transport is stored as its enum constant name.
                    SharedPreferences.Editor e2 = ProfileStore.putDouble(ProfileStore.putDouble(ProfileStore.putDouble(e, "lat", profile.lat), "lon", profile.lon), "hae", profile.hae)
                            .putString("cotHost", profile.cotHost)
                            .putInt("cotPort", profile.cotPort)
                            .putLong("intervalMs", profile.intervalMs)
                            .putString("transport", profile.transport.name())
                            .putString("platformType", profile.platformType)
                            .putString("platformTypeTag", profile.platformTypeTag)
                            .putString("sensorModel", profile.sensorModel);
                    Intrinsics.checkNotNullExpressionValue(e2, "putString(...)");

                    ProfileStore.putDouble(ProfileStore.putDouble(ProfileStore.putDouble(e2, "sensorFov", profile.sensorFov), "sensorVfov", profile.sensorVfov), "sensorElevation", profile.sensorElevation)
                            .putInt("sensorRange", profile.sensorRange)
                            .putString("videoUrl", profile.videoUrl)
                            .putString("teamColor", profile.teamColor)
                            .putString("teamRole", profile.teamRole)
                            .putInt("goHomeBatteryPercent", profile.goHomeBatteryPercent)
                            .apply();

                    // The service gets the whole profile in the profile extra once the save has
                    // been queued.
                    host.startService(new Intent(host, UasToolTak.class).setAction("com.galdetix.android.fpv.bridge.tak.action.UPDATE_PROFILE").putExtra("profile", profile));
                    return Unit.INSTANCE;
                }
                case 4: {
                    String message = (String) p0;
                    Intrinsics.checkNotNullParameter(message, "p0");
                    MainActivity host = (MainActivity)this.receiver;
                    host.getClass();
                    // Each entry is the local time with milliseconds in the default locale plus
                    // the message, e.g. "\n[14:03:07.250] connected". It is appended to the single
                    // log string held in the state.
                    String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
                    MutableState state = host.logs;
                    state.setValue(((String) state.getValue()) + "\n[" + time + "] " + message);
                    return Unit.INSTANCE;
                }
                case 5: {
                    int req = ((FocusDirection) p0).value;
                    FocusGroupPropertiesNode host = (FocusGroupPropertiesNode)this.receiver;
                    host.getClass();

                    View host2 = FocusGroupNode_androidKt.getEmbeddedView(host);
                    // If the embedded view already has focus or contains it, nothing is requested
                    // and Default is returned.
                    if (host2.isFocused() || host2.hasFocus()) {
                        return FocusRequester.Default;
                    }

                    FocusOwner fo = ((AndroidComposeView)DelegatableNode_androidKt.requireView(host)).getFocusOwner();

                    View owner = (View)DelegatableNode_androidKt.requireView(host);

                    // Otherwise focus is requested inside the embedded view in the matching
                    // Android direction, starting from the currently focused rectangle. If that
                    // fails, Cancel is returned, which keeps focus out of the group.
                    if (!FocusInteropUtils_androidKt.requestInteropFocus(host2, FocusInteropUtils_androidKt.toAndroidFocusDirection(req), FocusGroupNode_androidKt.getCurrentlyFocusedRect(fo, owner, host2))) {
                        return FocusRequester.Cancel;
                    }
                    return FocusRequester.Default;
                }
                case 6: {
                    int req = ((FocusDirection) p0).value;
                    FocusGroupPropertiesNode host = (FocusGroupPropertiesNode)this.receiver;
                    host.getClass();

                    View host2 = FocusGroupNode_androidKt.getEmbeddedView(host);
                    // Only runs when focus is inside the embedded view. Otherwise it returns
                    // Default and has no effect.
                    if (!host2.hasFocus()) {
                            return FocusRequester.Default;
                    }

                    FocusOwner fo = ((AndroidComposeView)DelegatableNode_androidKt.requireView(host)).getFocusOwner();

                    View owner = (View)DelegatableNode_androidKt.requireView(host);

                    // A non-ViewGroup embedded view has no children to move between, so focus goes
                    // straight back to the owner view. If the owner refuses, IllegalStateException
                    // is thrown.
                    if (!(host2 instanceof ViewGroup)) {
                        if (!owner.requestFocus()) {
                            String str = "host view did not take focus".toString();
                            throw new IllegalStateException(str);
                        }
                        return FocusRequester.Default;
                    }

                    Rect rect = FocusGroupNode_androidKt.getCurrentlyFocusedRect(fo, owner, host2);

                    Integer direction = FocusInteropUtils_androidKt.toAndroidFocusDirection(req);
                    // A direction with no Android equivalent falls back to 130.
                    int i = direction == null ? 130 : direction;
                    ViewGroup group = (ViewGroup)owner;

                    FocusFinder finder = FocusFinder.getInstance();
                    View view = host.focusedChild;
                    // The search covers the whole owner group. It starts from the remembered
                    // focusedChild when there is one, otherwise from the focused rectangle.
                    View next = view != null ?
                            finder.findNextFocus(group, view, i) :
                            finder.findNextFocusFromRect(group, rect, i);

                    // If the next candidate lies inside the embedded view, it takes focus and
                    // Cancel keeps focus in the group. Otherwise focus returns to the owner view.
                    if (next != null && FocusGroupNode_androidKt.containsDescendant(host2, next)) {
                        next.requestFocus(i, rect);
                            return FocusRequester.Cancel;
                    }

                    if (!owner.requestFocus()) {
                            String str = "host view did not take focus".toString();
                            throw new IllegalStateException(str);
                    }
                    return FocusRequester.Default;
                }
                case 7: {
                    Function0 callback = (Function0) p0;
                    AndroidComposeView view = (AndroidComposeView)this.receiver;
                    MutableVector listeners = view.endApplyChangesListeners;
                    // The contains check registers each callback once, so passing the same
                    // Function0 again has no effect.
                    if (!listeners.contains(callback)) {
                        listeners.add(callback);
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    int direction = ((FocusDirection) p0).value;
                    AndroidComposeView host = (AndroidComposeView)this.receiver;
                    host.getClass();
                    // For direction 7, ignoreNext is true and ignorePrev false. For 8, ignorePrev
                    // starts true and is cleared. Both return false without searching; any other
                    // value, e.g. 3, goes on.
                    boolean ignoreNext = FocusDirection.equals(direction, 7);
                    boolean ignorePrev = !ignoreNext;
                    if (ignorePrev && FocusDirection.equals(direction, 8)) {
                        ignorePrev = false;
                    }

                    if (!ignorePrev) {
                        return Boolean.FALSE;
                    }

                    // Every remaining direction must map to an Android direction, or
                    // IllegalStateException is thrown.
                    Integer dir = FocusInteropUtils_androidKt.toAndroidFocusDirection(direction);
                    if (dir == null) {
                        throw new IllegalStateException("Invalid focus direction".toString());
                    }

                    int intDir = dir;
                    FocusTargetNode node = host.findFocusNode();
                    // With a focused Compose node, the search starts from that node's rectangle.
                    // Without one, it starts from the view that holds Android focus.
                    Rect bounds = (node == null) ? null : FocusTraversalKt.focusRect(node);

                    FocusFinder finder = FocusFinder.getInstance();
                    View next = (bounds == null)
                            ? finder.findNextFocus(host, host.findFocus(), intDir)
                            : finder.findNextFocusFromRect(host, bounds, intDir);

                    // True only when a next view exists and accepts focus in that direction.
                    boolean result = (next != null) && FocusInteropUtils_androidKt.requestInteropFocus(next, intDir, bounds);
                    return Boolean.valueOf(result);
                }
                default: {
                    androidx.compose.ui.input.key.KeyEvent wrapper = (androidx.compose.ui.input.key.KeyEvent) p0;
                    TextFieldKeyInput host = (TextFieldKeyInput)this.receiver;
                    host.getClass();

                    KeyEvent event = wrapper.nativeKeyEvent;
                    CommitTextCommand commit = null;

                        // Only key-down events whose Unicode character is not an ISO control
                        // character are treated as typed text. All others go straight to key
                        // mapping.
                        if (event.getAction() == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.getUnicodeChar())) {
                            DeadKeyCombiner state = host.keyCombiner;
                            state.getClass();
                            int uni = event.getUnicodeChar();
                            Integer c_Out = null;
                            // A character with the top bit set is kept, masked, as the pending
                            // dead key and commits nothing. The event then falls through to key
                            // mapping.
                            if ((Integer.MIN_VALUE & uni) != 0) {
                                state.deadKeyCode = uni & 0x7fffffff;
                            } else {
                                Integer dead = state.deadKeyCode;
                                if (dead != null) {
                                    state.deadKeyCode = null;

                                    // The next character is combined with the pending dead key,
                                    // and the pending key is cleared. If getDeadChar returns 0,
                                    // the plain character is used instead.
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
                                // The code point may be supplementary, so it is turned into a
                                // string through appendCodePoint. Cursor position 1 puts the
                                // cursor after the inserted text.
                                commit = new CommitTextCommand(new StringBuilder().appendCodePoint(cp).toString(), 1);
                            }
                        }

                        TextPreparedSelectionState pending = host.preparedSelectionState;
                        if (commit != null) {
                            // Typed text is applied only when editable, and then the cached
                            // horizontal position is cleared. A read-only field reports the key as
                            // unhandled.
                            if (host.editable) {
                                host.apply(CollectionsKt.listOf(commit));
                                pending.cachedX = null;
                                return true;
                            }
                            return false;
                        }

                        int keyType = IntentBridge.keyEventType(event);
                        // Only events for which IntentBridge.keyEventType returns 2 reach the key
                        // mapping. Any other result returns false.
                        if (!TelemetryComposables.areEqual(keyType, 2)) {
                            return false;
                        }

                        int effect = host.keyMapping.map(event);
                        // A mapped effect of 0 means the key has no action, so it is reported
                        // unhandled.
                        if (effect == 0) {
                            return false;
                        }

                        boolean isModifier;
                        // Effects 18 to 25 and 44 to 48 set isModifier and are refused in a
                        // non-editable field. Effects 1 to 17 and 26 to 43 run in either case. Any
                        // other value throws a NullPointerException.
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

                        if (isModifier && !host.editable) {
                            return false;
                        }

                        Ref.BooleanRef taken = new Ref.BooleanRef();
                        // The flag starts true, and KeyAction holds a reference and may set it
                        // false. The final value is what invoke returns.
                        taken.element = true;

                        KeyAction action = new KeyAction(effect, host, taken);
                        TextLayoutResultProxy source = host.state.getLayoutResult();
                        TextFieldValue oldVal = host.value;

                        // The action works on a prepared selection built from the current value,
                        // offset mapping, layout result and shared pending state, not on
                        // host.value directly.
                        TextFieldPreparedSelection ctx = new TextFieldPreparedSelection(oldVal, host.offsetMapping, source, pending);
                        action.invoke(ctx);

                        // onValueChange fires only if the selection or the text differs, so an
                        // action that changes neither causes no update.
                        if (!TextRange.equals(ctx.selection, oldVal.selection) || !Intrinsics.areEqual(ctx.annotatedString, oldVal.text)) {
                            long newSelection = ctx.selection;
                            TextFieldValue newValue = TextFieldValue.copy(oldVal, ctx.annotatedString, newSelection, 4);

                            host.onValueChange.invoke(newValue);
                        }

                        UndoManager ticker = host.undoManager;
                        if (ticker != null) {
                            // The next undo snapshot is forced after every mapped action, whether
                            // or not the value changed.
                            ticker.forceNextSnapshot = true;
                        }

                        return taken.element;
                }
            }
        } catch (Throwable t) {
            // The throw keeps javac satisfied. sneakyThrow itself throws first, so the original
            // Throwable leaves unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
