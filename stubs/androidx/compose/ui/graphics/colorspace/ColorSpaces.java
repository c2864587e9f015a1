// Stand-in for Compose's colorspace ColorSpaces: Srgb (id 0, D65, the sRGB transfer curve; its XYZ
// matrix is the one Compose derives from the sRGB primaries) and CieXyz (id 14: XYZ values clamped to [-2, 2]).
package androidx.compose.ui.graphics.colorspace;

import androidx.compose.ui.graphics.ColorKt;
import color.ColorSpace;

public final class ColorSpaces {
    private ColorSpaces() {}

    public static final ColorSpace Srgb = new Rgb("sRGB IEC61966-2.1",
            new float[] {0.41239080f, 0.21263901f, 0.01933082f, 0.35758434f, 0.71516868f, 0.11919478f, 0.18048079f, 0.07219232f, 0.95053215f},
            new WhitePoint(0.31271f, 0.32902f),
            x -> x >= 0.04045 ? Math.pow((x + 0.055) / 1.055, 2.4) : x / 12.92,
            x -> x >= 0.0031308 ? 1.055 * Math.pow(x, 1 / 2.4) - 0.055 : x * 12.92, 0);
    public static final ColorSpace CieXyz = new ColorSpace("Generic XYZ", 3L | (1L << 32), 14) {
        private float clamp(float v) { return Math.max(-2f, Math.min(v, 2f)); }

        @Override public long convertToXy(float x, float y, float z) {
            return ((long) Float.floatToRawIntBits(clamp(x)) << 32) | (Float.floatToRawIntBits(clamp(y)) & 0xFFFFFFFFL);
        }

        @Override public float toLuminance(float x, float y, float z) { return clamp(z); }

        @Override public long toDestination(float x, float y, float z, float alpha, ColorSpace colorSpace) {
            return ColorKt.Color(clamp(x), clamp(y), clamp(z), alpha, colorSpace);
        }

        @Override public float getMaxValue(int component) { return 2f; }
        @Override public float getMinValue(int component) { return -2f; }
    };
}
