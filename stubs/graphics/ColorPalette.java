// Stand-in for a Compose colour constant under a renamed name (Unspecified: the row's default colour).
package graphics;

public final class ColorPalette {
    public static final long DEFAULT = c0.r_2.h;
}
