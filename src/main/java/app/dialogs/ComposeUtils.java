package app.dialogs;

import J.w0_2;
import android.hardware.usb.UsbAccessory;
import app.api.ApiService;
import app.drone.AtakSaListener;
import app.drone.DroneProfile;
import app.usb.UsbFacade;
import bridge.BridgeActionFunction;
import com.galdetix.android.fpv.bridge.tak.UasToolTak;
import fpv.ComposableSingletons;
import fpv.ForwardingComposable;
import java.util.List;
import telemetry.components.BridgeComponents;
import telemetry.ui.TelemetryComposables;
import telemetry.vm.TelemetryViewModel;

/** Composables and helpers of the main screen. */
public final class ComposeUtils {
    private ComposeUtils() {}

    /** The SA listener of the running UasToolTak service, or null. */
    public static AtakSaListener getActiveTelemetry() {
        return UasToolTak.bridgeRef.get();
    }

    /** Compose's resolveDefaults: the stand-in's text styles carry no unset values to fill, so the style is its own result. */
    public static textstyle.TextStyle mergeTextStyle(textstyle.TextStyle style, metrics.LayoutDirection direction) {
        return style;
    }

    /**
     * The main screen: the title, the attached device, the CoT output, TAK intent bridge and USB raw
     * capture switches, the live telemetry with its diagnostics, and the log.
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
        TelemetryComposables.renderTelemetryScreen(telemetryVm, composer, 0);
        G.r1_2.b((String) logs.getValue(), null, 0L, a.a_2.K(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        w0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ForwardingComposable(usb, logs, pendingCommands, responses, cotEnabled, takBridgeEnabled, usbRawLogging, onCotEnabled, onTakBridgeEnabled, onUsbRawLogging, profile, onUpdateProfile, deviceVm, commandVm, telemetryVm, videoVm, changed, changed1, 0);
        }
    }
}
