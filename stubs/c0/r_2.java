// Stand-in for Compose's Color (shrunk): b is copy(alpha); c Gray, d White, g Transparent, h Unspecified, b Black.
package c0;

public final class r_2 {
    public static final long b = graphics.G_2.d(0xFF000000L), c = graphics.G_2.d(0xFF888888L), d = graphics.G_2.d(0xFFFFFFFFL),
            g = graphics.G_2.d(0L), h = 16L;

    /**
     * Only the RGB bits of the high word are kept, so this holds just for sRGB colours, unlike
     * Compose's copy.
     */
    public static long b(float alpha, long color) { return (color & 0x00FFFFFF00000000L) | ((long) Math.round(alpha * 255) << 56); }

}
