// Stand-in for Compose's Color value-class statics: $stable, the constants the tree reads
// (Unspecified, Gray) and the unboxed-value helpers (getRed/Green/Blue/Alpha, equals, toString).
// A colour whose low 6 bits (the colour space id) are 0 is sRGB: ARGB bytes in the high 32 bits; any
// other holds red, green, blue as half floats from bit 48 down and alpha in 10 bits from bit 6.
package androidx.compose.ui.graphics;

import android.util.Half;

public final class Color {
    private Color() {}

    public static final int $stable = 0;
    public static final long Unspecified = c0.r_2.h, Gray = c0.r_2.c;

    private static float channel(long color, int byteShift, int halfShift) {
        return (color & 0x3fL) == 0L ? ((color >>> byteShift) & 0xff) / 255f : Half.toFloat((short) ((color >>> halfShift) & 0xffff));
    }

    public static float getRed(long color) { return channel(color, 48, 48); }
    public static float getGreen(long color) { return channel(color, 40, 32); }
    public static float getBlue(long color) { return channel(color, 32, 16); }

    public static float getAlpha(long color) {
        return (color & 0x3fL) == 0L ? ((color >>> 56) & 0xff) / 255f : ((color >>> 6) & 0x3ff) / 1023f;
    }

    public static boolean equals(long a, long b) { return a == b; }

    /**
     * Gives the high 32 bits in hex, unlike Compose, whose Color text lists red, green, blue,
     * alpha and the colour space name.
     */
    public static String toString(long color) { return color == Unspecified ? "Color.Unspecified" : "Color(#" + Long.toHexString(color >>> 32) + ")"; }
}
