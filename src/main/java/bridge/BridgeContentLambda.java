/*
 * Supplies the two composable bodies of the main activity's content, chosen by index. Index 0
 * draws ComposeUtils.MainScreen, and any other index draws a ComposeKit.Surface whose content is a
 * new lambda with index 0. MainScreen gets the activity's view models, the log and command state,
 * the three switch values and the current profile. It also gets four BridgeActionFunction
 * callbacks with indexes 0 to 3, which write changes back to the activity.
 */
package bridge;

import app.drone.DroneProfile;
import app.usb.UsbFacade;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialogs.ComposeUtils;

import theme.ComposeKit;

import app.api.ApiService;
import telemetry.vm.TelemetryViewModel;

import com.galdetix.android.fpv.bridge.app.DeviceViewModel;
import com.galdetix.android.fpv.bridge.app.MainActivity;

import kotlin.Unit;

public final class BridgeContentLambda extends Lambda implements Function2 {
    public final int index;
    /**
     * Shared by both branches. Index 0 reads its lateinit fields, so it may run only after they
     * are set.
     */
    public final MainActivity activity;

    public BridgeContentLambda(MainActivity activity, int i) {
        super(2);
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.index) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) p0;
                int changed = ((Number) p1).intValue();
                // Work is skipped only when changed & 11 equals 2 and the composer allows
                // skipping. For example, changed 2 gives 2 and may skip, while changed 0 gives 0
                // and always composes.
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Each lateinit field is checked before use, and an unset one throws
                    // UninitializedPropertyAccessException with its name.
                    UsbFacade usb = this.activity.usb;
                    if (usb == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("usb");
                        throw null;
                    }
                    DeviceViewModel deviceVm = this.activity.deviceVm;
                    if (deviceVm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deviceVm");
                        throw null;
                    }
                    ApiService commandVm = this.activity.commandVm;
                    if (commandVm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commandVm");
                        throw null;
                    }
                    TelemetryViewModel telemetryVm = this.activity.telemetryVm;
                    if (telemetryVm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("telemetryVm");
                        throw null;
                    }
                    ApiService videoVm = this.activity.videoVm;
                    if (videoVm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoVm");
                        throw null;
                    }
                    // The switch values and the profile are read from their state holders during
                    // composition, so a change to any of them recomposes this screen with the new
                    // values. The four callbacks are created anew on each pass.
                    ComposeUtils.MainScreen(usb, this.activity.logs, this.activity.pendingCommands, this.activity.responses, ((Boolean) this.activity.cotEnabled.getValue()).booleanValue(), ((Boolean) this.activity.takBridgeEnabled.getValue()).booleanValue(), ((Boolean) this.activity.usbRawLogging.getValue()).booleanValue(), new BridgeActionFunction(1, this.activity, MainActivity.class, "setCotEnabled", "setCotEnabled(Z)V", 0, 0), new BridgeActionFunction(1, this.activity, MainActivity.class, "setTakBridgeEnabled", "setTakBridgeEnabled(Z)V", 0, 1), new BridgeActionFunction(1, this.activity, MainActivity.class, "setUsbRawLoggingEnabled", "setUsbRawLoggingEnabled(Z)V", 0, 2), (DroneProfile) this.activity.profile.getValue(), new BridgeActionFunction(1, this.activity, MainActivity.class, "updateProfile", "updateProfile(Lcom/galdetix/android/fpv/bridge/tak/DroneProfile;)V", 0, 3), deviceVm, commandVm, telemetryVm, videoVm, composer, 8, 299520);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composer2 = (ComposerImpl) p0;
                int changed2 = ((Number) p1).intValue();
                if ((changed2 & 11) != 2 || !composer2.getSkipping()) {
                    // The inner lambda is bound to this composer under a fixed key, so MainScreen
                    // is composed as its own group inside the surface.
                    ComposeKit.Surface(false, false, ComposableLambdaKt.composableLambda(-350226059, composer2, new BridgeContentLambda(this.activity, 0)), composer2, 384);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
