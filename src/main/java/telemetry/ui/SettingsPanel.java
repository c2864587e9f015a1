/*
 * Recomposition callback for the bridge settings panel that stores 23 inputs and three flag words,
 * and calls BridgePanel.draw again with them each time it gets a composer. The inputs are the CoT,
 * TAK bridge and USB raw logging toggles with their callbacks, the link state with its callback
 * and a ping action, and the drone profile with its update callback. They also include running
 * state, port, URL, client count and two callbacks for each of the RTSP and KLV streams. The flag
 * value passed to invoke is unboxed and ignored, and the stored words are used instead.
 */
package telemetry.ui;

import bridge.BridgeActionFunction;
import bridge.BridgePanel;
import app.drone.DroneProfile;
import fpv.RtspToggleHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Holds every argument of BridgePanel.draw so that call can be replayed with the same inputs.
 * invoke forwards them unchanged apart from the three flag words.
 */
public final class SettingsPanel extends Lambda implements Function2 {
    public final boolean cotEnabled;
    public final Function1 onCotEnabled;
    public final boolean takBridgeEnabled;
    public final Function1 onTakBridgeEnabled;
    public final boolean usbRawLogging;
    public final Function1 onUsbRawLogging;
    public final boolean connected;
    public final Function1 onLinkEnabled;
    public final Function0 onSendPing;
    public final DroneProfile profile;
    public final Function1 onUpdateProfile;
    public final boolean rtspRunning;
    /**
     * Ports are held as Strings exactly as given and passed on without parsing.
     */
    public final String rtspPort;
    public final String rtspUrl;
    /**
     * Client counts are passed through as plain ints with no range check here.
     */
    public final int rtspClients;
    public final Function1 onRtspEnabled;
    public final Function1 onRtspPortChange;
    public final boolean klvRunning;
    public final String klvPort;
    public final String klvUrl;
    public final int klvClients;
    public final Function1 onKlvEnabled;
    public final Function1 onKlvPortChange;
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Six callbacks arrive as concrete types but are stored in Function1 fields; invoke casts them
     * back, so their constructor types and the casts in invoke must be changed together.
     */
    public SettingsPanel(boolean cotEnabled, BridgeActionFunction onCotEnabled, boolean takBridgeEnabled, BridgeActionFunction onTakBridgeEnabled, boolean usbRawLogging, BridgeActionFunction onUsbRawLogging, boolean connected, D.w_2 onLinkEnabled, Function0 onSendPing, DroneProfile profile, BridgeActionFunction onUpdateProfile, boolean rtspRunning, String rtspPort, String rtspUrl, int rtspClients, RtspToggleHandler onRtspEnabled, Function1 onRtspPortChange, boolean klvRunning, String klvPort, String klvUrl, int klvClients, Function1 onKlvEnabled, Function1 onKlvPortChange, int changed, int changed1, int changed2) {
        super(2);
        this.cotEnabled = cotEnabled;
        this.onCotEnabled = onCotEnabled;
        this.takBridgeEnabled = takBridgeEnabled;
        this.onTakBridgeEnabled = onTakBridgeEnabled;
        this.usbRawLogging = usbRawLogging;
        this.onUsbRawLogging = onUsbRawLogging;
        this.connected = connected;
        this.onLinkEnabled = onLinkEnabled;
        this.onSendPing = onSendPing;
        this.profile = profile;
        this.onUpdateProfile = onUpdateProfile;
        this.rtspRunning = rtspRunning;
        this.rtspPort = rtspPort;
        this.rtspUrl = rtspUrl;
        this.rtspClients = rtspClients;
        this.onRtspEnabled = onRtspEnabled;
        this.onRtspPortChange = onRtspPortChange;
        this.klvRunning = klvRunning;
        this.klvPort = klvPort;
        this.klvUrl = klvUrl;
        this.klvClients = klvClients;
        this.onKlvEnabled = onKlvEnabled;
        this.onKlvPortChange = onKlvPortChange;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        J.r_2 composer = (J.r_2) composerArg;
        ((Number) changedArg).intValue();
        // Only the first word gets bit 0 forced on before J.d_2.V; a stored changed of 0 is passed
        // as V(1), while a changed1 of 0 is passed as V(0).
        int firstFlags = J.d_2.V(changed | 1);
        int secondFlags = J.d_2.V(changed1);
        int thirdFlags = J.d_2.V(changed2);
        // Fields stored as Function1 are cast back to the concrete types the constructor accepted. An
        // object of any other class here fails with ClassCastException.
        BridgeActionFunction onCotEnabled = (BridgeActionFunction) this.onCotEnabled;
        BridgeActionFunction onTakBridgeEnabled = (BridgeActionFunction) this.onTakBridgeEnabled;
        BridgeActionFunction onUsbRawLogging = (BridgeActionFunction) this.onUsbRawLogging;
        D.w_2 onLinkEnabled = (D.w_2) this.onLinkEnabled;
        BridgeActionFunction onUpdateProfile = (BridgeActionFunction) this.onUpdateProfile;
        RtspToggleHandler onRtspEnabled = (RtspToggleHandler) this.onRtspEnabled;
        // Argument order must match BridgePanel.draw exactly. Many neighbouring parameters share a
        // type, so a swap still compiles.
        BridgePanel.draw(this.cotEnabled, onCotEnabled, this.takBridgeEnabled, onTakBridgeEnabled, this.usbRawLogging, onUsbRawLogging, this.connected, onLinkEnabled, this.onSendPing, this.profile, onUpdateProfile, this.rtspRunning, this.rtspPort, this.rtspUrl, this.rtspClients, onRtspEnabled, this.onRtspPortChange, this.klvRunning, this.klvPort, this.klvUrl, this.klvClients, this.onKlvEnabled, this.onKlvPortChange, composer, firstFlags, secondFlags, thirdFlags);
        return Unit.INSTANCE;
    }
}
