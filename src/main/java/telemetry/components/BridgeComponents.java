package telemetry.components;

import J.w0_2;
import telemetry.ui.CardRow;
import telemetry.ui.CardSection;

/** The bridge panel's building blocks. */
public final class BridgeComponents {
    private BridgeComponents() {}

    /** A switch card: badge, title, description and a switch calling onClick, with optional content below (settings made before enabling). */
    public static final void switchCard(String caption, long color, String subtitle, String description, boolean enabled, J2.c_2 onClick, J2.f_2 content, J.r_2 composer, int changed, int defaults) {
        composer.U(-1227472377);
        G.D0_2.c(androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, 12, 4), null, null, G.D0_2.i(1, 62), null, R.b_2.b(1650735370, composer, new CardSection(content, changed, enabled, color, onClick, caption, subtitle, description)), composer, 196614, 22);
        w0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new CardRow(caption, color, subtitle, description, enabled, onClick, content, changed, defaults);
        }
    }

    /** A label and its value on one row, the value in the given colour (bit 4 of defaults: the default colour). */
    public static final void valueRow(String label, String value, long color, J.r_2 composer, int changed, int defaults) {
        G.r1_2.b(label, null, c0.r_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, changed & 14, 0, 131066);
        G.r1_2.b(value, null, (defaults & 4) != 0 ? c0.r_2.h : color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
    }

    /** A label and a status value in the given colour on one row. */
    public static final void tagRow(String label, String value, long color, J.r_2 composer, int changed) {
        valueRow(label, value, color, composer, changed, 0);
    }
}
