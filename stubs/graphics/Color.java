// Stand-in for Compose's Color helpers under a renamed name: Color(argb), Unspecified and the value-class helpers.
package graphics;

public final class Color {
    public static final int initialize = 0;
    public static final long unspecified = c0.r_2.h;

    public static long fromArgb(long argb) { return G_2.d(argb); }
    public static long of(long argb) { return G_2.d(argb); }
    public static float alphaOf(long color) { return Unpacker.alpha(color); }
    public static boolean valuesEqual(long a, long b) { return a == b; }
    public static String toStringOf(long color) { return color == unspecified ? "Color.Unspecified" : "Color(#" + Long.toHexString(color >>> 32) + ")"; }
}
