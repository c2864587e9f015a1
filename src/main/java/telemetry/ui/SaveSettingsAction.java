package telemetry.ui;

import bridge.BridgeActionFunction;
import app.drone.DroneProfile;
import app.drone.TransportType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Builds a new DroneProfile from the form states, passes it to onSave, then hides the dialog.
 */
public final class SaveSettingsAction extends Lambda implements Function0 {
    public final DroneProfile baseConfig;
    public final Function1 onSave;
    public final J.f0_2 protocolState;
    public final J.f0_2 nameState;
    public final J.f0_2 portState;
    public final J.f0_2 hostState;
    public final J.f0_2 addressState;
    public final J.f0_2 uidState;
    public final J.f0_2 rtspState;
    public final J.f0_2 dialogVisibleState;

    public SaveSettingsAction(DroneProfile baseConfig, BridgeActionFunction onSave, J.f0_2 protocolState, J.f0_2 nameState, J.f0_2 portState, J.f0_2 hostState, J.f0_2 addressState, J.f0_2 uidState, J.f0_2 rtspState, J.f0_2 dialogVisibleState) {
        super(0);
        this.baseConfig = baseConfig;
        this.onSave = onSave;
        this.protocolState = protocolState;
        this.nameState = nameState;
        this.portState = portState;
        this.hostState = hostState;
        this.addressState = addressState;
        this.uidState = uidState;
        this.rtspState = rtspState;
        this.dialogVisibleState = dialogVisibleState;
    }

    @Override
    public final Object invoke() {
        TransportType protocol = (TransportType) protocolState.getValue();
        String name = StringsKt.trim((String) nameState.getValue()).toString();
        Integer portInt = StringsKt.toIntOrNull(StringsKt.trim((String) portState.getValue()).toString());
        // Falls back to 4242 whenever StringsKt.toIntOrNull returns null. A non-null result is used with no
        // range check.
        int port = portInt != null ? portInt.intValue() : 4242;
        String host = StringsKt.trim((String) hostState.getValue()).toString();
        String myAddress = StringsKt.trim((String) addressState.getValue()).toString();
        // uid and rtspVideoUrl are taken as entered, unlike the fields above, which go through
        // StringsKt.trim.
        String uid = (String) uidState.getValue();
        String rtspVideoUrl = (String) rtspState.getValue();
        DroneProfile newSettings = DroneProfile.copy$default(baseConfig, myAddress, host, null, name, port, protocol, null, null, null, 0.0, 0.0, null, uid, rtspVideoUrl, 20960252);
        onSave.invoke(newSettings);
        // The dialog is hidden only after onSave returns; if onSave throws, it stays visible.
        dialogVisibleState.setValue(false);
        return Unit.INSTANCE;
    }
}
