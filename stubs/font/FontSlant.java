// Stand-in for Compose's FontStyle.equals under a renamed name (0 Normal, 1 Italic).
package font;

public final class FontSlant {
    private FontSlant() {}

    public static boolean matches(int a, int b) { return a == b; }
}
