/*
 * Composable helpers for the bridge panel. switchCard wraps its content in a CardSection card,
 * valueRow and tagRow draw a label and a value, and profileDetails builds the CoT profile form
 * from states made by remembered, which the text handlers, the transport buttons and
 * SaveSettingsAction all share.
 */
package telemetry.components;

import J.w0_2;
import app.drone.DroneProfile;
import app.drone.TransportType;
import bridge.BridgeActionFunction;
import telemetry.ui.CardRow;
import telemetry.ui.CardSection;
import telemetry.ui.SaveSettingsAction;
import telemetry.ui.TextContent;
import telemetry.ui.TextFieldChangeHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/** The bridge panel's building blocks. */
public final class BridgeComponents {
    private BridgeComponents() {}

    /** A switch card: badge, title, description and a switch calling onClick, with optional content below (settings made before enabling). */
    public static final void switchCard(String caption, long color, String subtitle, String description, boolean enabled, Function1 onClick, Function3 content, J.r_2 composer, int changed, int defaults) {
        composer.U(-1227472377);
        G.D0_2.c(androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, 12, 4), null, null, G.D0_2.i(1, 62), null, R.b_2.b(1650735370, composer, new CardSection(content, changed, enabled, color, onClick, caption, subtitle, description)), composer, 196614, 22);
        w0_2 scope = composer.s();
        if (scope != null) {
            // CardRow gets all nine switchCard arguments unchanged.
            scope.d = new CardRow(caption, color, subtitle, description, enabled, onClick, content, changed, defaults);
        }
    }

    /** A label and its value on one row, the value in the given colour (bit 4 of defaults: the default colour). */
    public static final void valueRow(String label, String value, long color, J.r_2 composer, int changed, int defaults) {
        G.r1_2.b(label, null, c0.r_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, changed & 14, 0, 131066);
        // With defaults 4, as profileDetails passes for the Transport row, color is ignored and
        // c0.r_2.h is used; tagRow passes 0, so its color always applies.
        G.r1_2.b(value, null, (defaults & 4) != 0 ? c0.r_2.h : color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
    }

    /** A label and a tag-like value on one row, the value in the given colour. */
    public static final void tagRow(String label, String value, long color, J.r_2 composer, int changed) {
        valueRow(label, value, color, composer, changed, 0);
    }

    /**
     * The CoT profile form: the fields a save writes (UID, callsign, CoT host and port, team colour
     * and role, and the transport, a button per value), each marking the form edited; Save hands
     * the new profile to onAction.
     */
    public static final void profileDetails(DroneProfile profile, BridgeActionFunction onAction, J.r_2 composer, int changed) {
        composer.U(-1902211417);
        // Values from profile are used only where remembered makes a new state; a reused state
        // keeps whatever it already holds.
        J.f0_2 uid = remembered(composer, profile.uid);
        J.f0_2 callsign = remembered(composer, profile.callsign);
        J.f0_2 cotHost = remembered(composer, profile.cotHost);
        J.f0_2 cotPort = remembered(composer, String.valueOf(profile.cotPort));
        J.f0_2 teamColor = remembered(composer, profile.teamColor);
        J.f0_2 teamRole = remembered(composer, profile.teamRole);
        J.f0_2 transport = remembered(composer, profile.transport);
        J.f0_2 edited = remembered(composer, Boolean.FALSE);
        // fields and labels are paired by index; the same index goes to TextFieldChangeHandler and
        // into the key -1190532105 + i, so both arrays must keep one length and one order.
        J.f0_2[] fields = {uid, callsign, cotHost, cotPort, teamColor, teamRole};
        String[] labels = {"UID", "Callsign", "CoT host", "CoT port", "Team colour", "Team role"};
        for (int i = 0; i < fields.length; i++) {
            G.z0_2.a((String) fields[i].getValue(), new TextFieldChangeHandler(fields[i], edited, i), null, true, false, null, R.b_2.b(-1190532105 + i, composer, new TextContent(labels[i], 1)), null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 0, 12582912, 0, 8257424);
        }
        valueRow("Transport", String.valueOf(transport.getValue()), 0L, composer, 6, 4);
        for (TransportType type : TransportType.values()) {
            // Each lambda captures its own loop value, sets transport to it and marks the form
            // edited.
            Function0 pick = () -> { transport.setValue(type); edited.setValue(true); return Unit.INSTANCE; };
            // Keys count up from -1190532160 by ordinal and stay clear of Save's key -1190532150
            // only while TransportType has fewer than ten values.
            G.D0_2.g(pick, null, false, null, null, null, null, null, null, R.b_2.b(-1190532160 + type.ordinal(), composer, new TextContent(type.label, 1)), composer, 805306368, 380);
        }
        // Save's third argument is the edited flag, which stays false until a field change or a
        // transport pick.
        G.D0_2.b(new SaveSettingsAction(profile, onAction, transport, cotHost, cotPort, callsign, uid, teamColor, teamRole, edited), null, ((Boolean) edited.getValue()).booleanValue(), null, null, null, null, null, null, R.b_2.b(-1190532150, composer, new TextContent("Save", 1)), composer, 805306368, 376);
        composer.s();
    }

    /** A state remembered at this point of the composition, first holding initial. */
    public static J.f0_2 remembered(J.r_2 composer, Object initial) {
        Object state = composer.I();
        // A new state is made only when composer.I() returns the J.m_2.a marker; any other value
        // is cast and reused, and initial is ignored.
        if (state == J.m_2.a) {
            state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initial, null);
            composer.b0(state);
        }
        return (J.f0_2) state;
    }
}
