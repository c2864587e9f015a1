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
 * Builds a new DroneProfile from the form states, passes it to onSave, then clears the form's edited flag.
 */
public final class SaveSettingsAction extends Lambda implements Function0 {
    public final DroneProfile profile;
    public final Function1 onSave;
    public final J.f0_2 transportState;
    public final J.f0_2 cotHostState;
    public final J.f0_2 cotPortState;
    public final J.f0_2 callsignState;
    public final J.f0_2 uidState;
    public final J.f0_2 teamColorState;
    public final J.f0_2 teamRoleState;
    public final J.f0_2 editedState;

    public SaveSettingsAction(DroneProfile profile, BridgeActionFunction onSave, J.f0_2 transportState, J.f0_2 cotHostState, J.f0_2 cotPortState, J.f0_2 callsignState, J.f0_2 uidState, J.f0_2 teamColorState, J.f0_2 teamRoleState, J.f0_2 editedState) {
        super(0);
        this.profile = profile;
        this.onSave = onSave;
        this.transportState = transportState;
        this.cotHostState = cotHostState;
        this.cotPortState = cotPortState;
        this.callsignState = callsignState;
        this.uidState = uidState;
        this.teamColorState = teamColorState;
        this.teamRoleState = teamRoleState;
        this.editedState = editedState;
    }

    @Override
    public final Object invoke() {
        TransportType transport = (TransportType) transportState.getValue();
        String cotHost = StringsKt.trim((String) cotHostState.getValue()).toString();
        Integer portInt = StringsKt.toIntOrNull(StringsKt.trim((String) cotPortState.getValue()).toString());
        // Falls back to 4242 whenever StringsKt.toIntOrNull returns null. A non-null result is used with no
        // range check.
        int cotPort = portInt != null ? portInt.intValue() : 4242;
        String callsign = StringsKt.trim((String) callsignState.getValue()).toString();
        String uid = StringsKt.trim((String) uidState.getValue()).toString();
        // teamColor and teamRole are taken as entered, unlike the fields above, which go through
        // StringsKt.trim.
        String teamColor = (String) teamColorState.getValue();
        String teamRole = (String) teamRoleState.getValue();
        DroneProfile newProfile = DroneProfile.copy$default(profile, uid, callsign, null, cotHost, cotPort, transport, null, null, null, 0.0, 0.0, null, teamColor, teamRole, 20960252);
        onSave.invoke(newProfile);
        // The edited flag is cleared only after onSave returns; if onSave throws, it stays set.
        editedState.setValue(false);
        return Unit.INSTANCE;
    }
}
