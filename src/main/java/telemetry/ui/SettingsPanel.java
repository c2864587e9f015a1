package telemetry.ui;

import bridge.BridgeActionFunction;
import app.drone.DroneProfile;
import fpv.RtspToggleHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Holds every argument of M2.a_2.b so that call can be replayed with the same inputs. invoke forwards
 * them unchanged apart from the three flag words.
 */
public final class SettingsPanel extends Lambda implements Function2 {
    public final boolean enabled;
    public final Function1 portField;
    public final boolean portChanged;
    public final Function1 urlField;
    public final boolean urlChanged;
    public final Function1 uidField;
    public final boolean uidChanged;
    public final Function1 dataLinkConfig;
    public final Function0 onCheck;
    public final DroneProfile settings;
    public final Function1 nameField;
    public final boolean showKlv;
    public final String klvHost;
    public final String klvPort;
    public final int klvType;
    public final Function1 streamState;
    public final Function1 onStreamChange;
    public final boolean showRtsp;
    public final String rtspHost;
    public final String rtspPath;
    public final int rtspType;
    public final Function1 onRtspChange;
    public final Function1 onNameChange;
    public final int changed;
    public final int changed1;
    public final int changed2;

    public SettingsPanel(boolean enabled, BridgeActionFunction portField, boolean portChanged, BridgeActionFunction urlField, boolean urlChanged, BridgeActionFunction uidField, boolean uidChanged, D.w_2 dataLinkConfig, Function0 onCheck, DroneProfile settings, BridgeActionFunction nameField, boolean showKlv, String klvHost, String klvPort, int klvType, RtspToggleHandler streamState, Function1 onStreamChange, boolean showRtsp, String rtspHost, String rtspPath, int rtspType, Function1 onRtspChange, Function1 onNameChange, int changed, int changed1, int changed2) {
        super(2);
        this.enabled = enabled;
        this.portField = portField;
        this.portChanged = portChanged;
        this.urlField = urlField;
        this.urlChanged = urlChanged;
        this.uidField = uidField;
        this.uidChanged = uidChanged;
        this.dataLinkConfig = dataLinkConfig;
        this.onCheck = onCheck;
        this.settings = settings;
        this.nameField = nameField;
        this.showKlv = showKlv;
        this.klvHost = klvHost;
        this.klvPort = klvPort;
        this.klvType = klvType;
        this.streamState = streamState;
        this.onStreamChange = onStreamChange;
        this.showRtsp = showRtsp;
        this.rtspHost = rtspHost;
        this.rtspPath = rtspPath;
        this.rtspType = rtspType;
        this.onRtspChange = onRtspChange;
        this.onNameChange = onNameChange;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.r_2 composer = (J.r_2) obj;
        ((Number) obj2).intValue();
        // Only the first flag word gets bit 0 forced on before J.d_2.V; changed1 and changed2 pass
        // through as given. Example: changed 6 becomes 7, and 7 stays 7.
        int firstFlags = J.d_2.V(changed | 1);
        int secondFlags = J.d_2.V(changed1);
        int thirdFlags = J.d_2.V(changed2);
        // Fields stored as Function1 are cast back to the concrete types the constructor accepted. An
        // object of any other class here fails with ClassCastException.
        BridgeActionFunction portFunction = (BridgeActionFunction) this.portField;
        BridgeActionFunction urlFunction = (BridgeActionFunction) this.urlField;
        BridgeActionFunction uidFunction = (BridgeActionFunction) this.uidField;
        D.w_2 config = (D.w_2) this.dataLinkConfig;
        BridgeActionFunction nameFunction = (BridgeActionFunction) this.nameField;
        RtspToggleHandler streamHandler = (RtspToggleHandler) this.streamState;
        // Argument order must match M2.a_2.b exactly. Many neighbouring parameters share a type,
        // so a swap still compiles.
        M2.a_2.b(this.enabled, portFunction, this.portChanged, urlFunction, this.urlChanged, uidFunction, this.uidChanged, config, this.onCheck, this.settings, nameFunction, this.showKlv, this.klvHost, this.klvPort, this.klvType, streamHandler, this.onStreamChange, this.showRtsp, this.rtspHost, this.rtspPath, this.rtspType, this.onRtspChange, this.onNameChange, composer, firstFlags, secondFlags, thirdFlags);
        return Unit.INSTANCE;
    }
}
