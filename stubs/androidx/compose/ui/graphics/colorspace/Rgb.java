// Stand-in for Compose's colorspace Rgb (over the tree's color.ColorSpace): eotfFunc (to linear) and
// oetfFunc, whitePoint, transform (linear RGB to XYZ, column-major) and its inverse.
package androidx.compose.ui.graphics.colorspace;

import androidx.compose.ui.graphics.ColorKt;
import color.ColorSpace;

public final class Rgb extends ColorSpace {
    public final DoubleFunction eotfFunc, oetfFunc;
    public final WhitePoint whitePoint;
    public final float[] transform, inverseTransform;

    public Rgb(String name, float[] transform, WhitePoint whitePoint, DoubleFunction eotfFunc, DoubleFunction oetfFunc, int id) {
        super(name, ColorModel.Rgb, id);
        this.transform = transform;
        this.inverseTransform = ColorSpaceKt.inverse3x3(transform);
        this.whitePoint = whitePoint;
        this.eotfFunc = eotfFunc;
        this.oetfFunc = oetfFunc;
    }

    private float[] toXyz(float r, float g, float b) {
        float lr = (float) eotfFunc.invoke(r), lg = (float) eotfFunc.invoke(g), lb = (float) eotfFunc.invoke(b);
        float[] m = transform;
        return new float[] {m[0] * lr + m[3] * lg + m[6] * lb, m[1] * lr + m[4] * lg + m[7] * lb, m[2] * lr + m[5] * lg + m[8] * lb};
    }

    @Override public long convertToXy(float r, float g, float b) {
        float[] xyz = toXyz(r, g, b);
        return ((long) Float.floatToRawIntBits(xyz[0]) << 32) | (Float.floatToRawIntBits(xyz[1]) & 0xFFFFFFFFL);
    }

    @Override public float toLuminance(float r, float g, float b) { return toXyz(r, g, b)[2]; }

    @Override public long toDestination(float x, float y, float z, float alpha, ColorSpace colorSpace) {
        float[] m = inverseTransform;
        float r = (float) oetfFunc.invoke(m[0] * x + m[3] * y + m[6] * z);
        float g = (float) oetfFunc.invoke(m[1] * x + m[4] * y + m[7] * z);
        float b = (float) oetfFunc.invoke(m[2] * x + m[5] * y + m[8] * z);
        return ColorKt.Color(r, g, b, alpha, colorSpace);
    }

    /**
     * Always 1 and 0 for every component; Compose's Rgb reports the min and max it was built with.
     */
    @Override public float getMaxValue(int component) { return 1f; }
    @Override public float getMinValue(int component) { return 0f; }
}
