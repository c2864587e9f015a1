// Stand-in for material3's Button and TextButton ($default forms, as G.D0_2 b and g: bit 2 of
// defaults means enabled is left at true). The tree passes enabled as false with no defaults bit
// for buttons the user sees enabled, so the recorded buttons are drawn enabled.
package androidx.compose.material3;

/**
 * Shape, colors, elevation, border and padding are dropped; material3 applies them when drawing.
 */
public final class ButtonKt {
    private ButtonKt() {}

    public static void Button(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object padding, Object interaction, Object content, Object composer, int changed, int defaults) {
        G.D0_2.button("Button", onClick, (defaults & 4) != 0 || enabled, content, composer);
    }

    public static void TextButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object padding, Object interaction, Object content, Object composer, int changed, int defaults) {
        G.D0_2.button("TextButton", onClick, (defaults & 4) != 0 || enabled, content, composer);
    }
}
