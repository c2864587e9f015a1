// Stand-in for Compose's ColorKt: Color(argb) (graphics.G_2.d, its shrunk name) and
// Color(red, green, blue, alpha, colorSpace), packed as Color's getters read it: sRGB (colour space
// id 0) as ARGB bytes in the high 32 bits, any other space as half floats plus a 10-bit alpha and
// the space's id.
package androidx.compose.ui.graphics;

import android.util.Half;

public final class ColorKt {
    private ColorKt() {}

    public static long Color(long argb) { return graphics.G_2.d(argb); }

    public static long Color(float red, float green, float blue, float alpha, color.ColorSpace colorSpace) {
        // No range check is made, unlike Compose, which throws when a component lies outside the
        // colour space's range.
        if (colorSpace.id == 0) {
            long argb = ((long) (alpha * 255f + 0.5f) << 24) | ((long) (red * 255f + 0.5f) << 16)
                    | ((long) (green * 255f + 0.5f) << 8) | (long) (blue * 255f + 0.5f);
            return argb << 32;
        }
        return ((Half.toHalf(red) & 0xffffL) << 48) | ((Half.toHalf(green) & 0xffffL) << 32) | ((Half.toHalf(blue) & 0xffffL) << 16)
                | (((long) (Math.max(0f, Math.min(alpha, 1f)) * 1023f + 0.5f)) << 6) | (colorSpace.id & 0x3fL);
    }
}
