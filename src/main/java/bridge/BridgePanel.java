/*
 * Draws the main screen's bridge settings as six switch cards in a fixed order. Each card has an
 * icon, one shared color, a title, a subtitle, its on/off state, its toggle callback and an
 * optional body built from the panel's arguments. Apart from three values from
 * BridgeComponents.remembered, all state arrives as arguments and every change leaves through a
 * callback.
 */
package bridge;

import J.w0_2;
import app.drone.DroneProfile;
import fpv.RtspToggleHandler;
import telemetry.components.BridgeComponents;
import telemetry.ui.BridgeCardSection;
import telemetry.ui.BridgeStatusCard;
import telemetry.ui.DetailCardSection;
import telemetry.ui.GenericIntentCard;
import telemetry.ui.SettingsPanel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/** The bridge panel of the main screen. */
public final class BridgePanel {
    private BridgePanel() {}

    /**
     * The bridge panel: the switch cards for CoT output, the TAK intent bridge, USB raw capture, the
     * USB link (Send ping while it is bound), RTSP video and the KLV stream, with their bodies.
     */
    public static final void draw(boolean cotEnabled, BridgeActionFunction onCotEnabled, boolean takBridgeEnabled, BridgeActionFunction onTakBridgeEnabled, boolean usbRawLogging, BridgeActionFunction onUsbRawLogging, boolean connected, D.w_2 onLinkEnabled, Function0 onSendPing, DroneProfile profile, BridgeActionFunction onUpdateProfile, boolean rtspRunning, String rtspPort, String rtspUrl, int rtspClients, RtspToggleHandler onRtspEnabled, Function1 onRtspPortChange, boolean klvRunning, String klvPort, String klvUrl, int klvClients, Function1 onKlvEnabled, Function1 onKlvPortChange, J.r_2 composer, int changed, int changed1, int changed2) {
        composer.U(-1019474466);
        long color = graphics.G_2.d(4280472558L);
        // Each remembered value is created with false and handed to one card body; the three calls
        // run in the same order on every draw.
        J.f0_2 profileShown = BridgeComponents.remembered(composer, Boolean.FALSE);
        // The subtitle is the host, a colon and the port, then a space and the transport's text.
        BridgeComponents.switchCard("\uD83D\uDCE1", color, "CoT output", profile.cotHost + ":" + profile.cotPort + " " + profile.transport, cotEnabled, onCotEnabled, new DetailCardSection(profile, true, profile.videoUrl, 0, profileShown, onUpdateProfile, 0), composer, 0, 0);
        BridgeComponents.switchCard("\uD83D\uDD17", color, "TAK intent bridge", "Preview intents from the UAS Tool plug-in", takBridgeEnabled, onTakBridgeEnabled, new GenericIntentCard(takBridgeEnabled, profile, rtspRunning, rtspUrl, klvRunning, klvUrl), composer, 0, 0);
        // Raw capture has no body; its subtitle shows the pattern of the capture file names.
        BridgeComponents.switchCard("\uD83D\uDCBE", color, "USB raw capture", "usb_accessory_logs/*_usb_raw.bin", usbRawLogging, onUsbRawLogging, null, composer, 0, 0);
        // Both the subtitle and the switch state follow connected, and the body receives
        // onSendPing.
        BridgeComponents.switchCard("\uD83D\uDD0C", color, "USB link", connected ? "Accessory bound" : "No accessory bound", connected, onLinkEnabled, new BridgeCardSection(connected, onSendPing, 0), composer, 0, 0);
        J.f0_2 rtspPortShown = BridgeComponents.remembered(composer, Boolean.FALSE);
        BridgeComponents.switchCard("\uD83C\uDFA5", color, "RTSP video", StringsKt.isBlank(rtspUrl) ? "H.264 at rtsp://<ip>:" + rtspPort + "/live" : rtspUrl, rtspRunning, onRtspEnabled, new DetailCardSection(rtspRunning, rtspUrl, 0, rtspClients, rtspPortShown, rtspPort, onRtspPortChange), composer, 0, 0);
        J.f0_2 klvSettings = BridgeComponents.remembered(composer, Boolean.FALSE);
        BridgeComponents.switchCard("\uD83D\uDEF0", color, "KLV stream", "MPEG-TS with KLV metadata", klvRunning, onKlvEnabled, new BridgeStatusCard(klvRunning, klvUrl, 0, klvClients, klvSettings, klvPort, onKlvPortChange, 0), composer, 0, 0);
        // When this call returns a non-null object, a SettingsPanel holding every argument except
        // the composer is stored in its d field.
        w0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new SettingsPanel(cotEnabled, onCotEnabled, takBridgeEnabled, onTakBridgeEnabled, usbRawLogging, onUsbRawLogging, connected, onLinkEnabled, onSendPing, profile, onUpdateProfile, rtspRunning, rtspPort, rtspUrl, rtspClients, onRtspEnabled, onRtspPortChange, klvRunning, klvPort, klvUrl, klvClients, onKlvEnabled, onKlvPortChange, changed, changed1, changed2);
        }
    }
}
