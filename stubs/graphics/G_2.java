// Stand-in for Compose's ColorKt (shrunk): d is Color(argb) packed as Compose packs sRGB colours (argb in the high 32 bits), l is compositeOver.
package graphics;

import androidx.compose.ui.graphics.Color;

public final class G_2 {
    public static long d(long argb) { return argb << 32; }

    /**
     * This works on 8-bit sRGB channels with no colour-space conversion, which Compose's
     * compositeOver does first.
     */
    public static long l(long color, long background) {
        float a = Color.getAlpha(color), b = Color.getAlpha(background), out = a + b * (1 - a);
        if (out == 0) return c0.r_2.g;
        long argb = Math.round(out * 255) << 24;
        for (int shift = 0; shift < 24; shift += 8) {
            float fg = (color >>> (32 + shift) & 0xff) / 255f, bg = (background >>> (32 + shift) & 0xff) / 255f;
            argb |= (long) Math.round((fg * a + bg * b * (1 - a)) / out * 255) << shift;
        }
        return d(argb);
    }
}
