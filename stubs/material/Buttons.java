// Stand-in for material3's Button / TextButton under renamed names (the tree passes enabled explicitly, as false, with no defaults bit: the buttons are drawn enabled, as the user sees them).
package material;

public final class Buttons {
    public static void button(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object padding, Object interaction, Object content, Object composer, int changed, int defaults) {
        G.D0_2.button("Button", onClick, (defaults & 4) != 0 || enabled, content, composer);
    }

    public static void textButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
            Object padding, Object interaction, Object content, Object composer, int changed, int defaults) {
        G.D0_2.button("TextButton", onClick, (defaults & 4) != 0 || enabled, content, composer);
    }
}
