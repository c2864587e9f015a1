// Stand-in for Compose's colorspace ColorSpaceKt: compare (white points), mul3x3, inverse3x3,
// mul3x3Diag, chromaticAdaptation (all 3x3 column-major) and adapt, in the one-argument form the tree
// calls: the colour space adapted to Illuminant.D50 with the Bradford transform.
package androidx.compose.ui.graphics.colorspace;

import color.ColorSpace;

public final class ColorSpaceKt {
    private ColorSpaceKt() {}

    public static boolean compare(WhitePoint a, WhitePoint b) {
        return a == b || (Math.abs(a.x - b.x) < 1e-3f && Math.abs(a.y - b.y) < 1e-3f);
    }

    public static float[] mul3x3(float[] l, float[] r) {
        float[] m = new float[9];
        for (int c = 0; c < 3; c++)
            for (int row = 0; row < 3; row++) m[c * 3 + row] = l[row] * r[c * 3] + l[3 + row] * r[c * 3 + 1] + l[6 + row] * r[c * 3 + 2];
        return m;
    }

    public static float[] inverse3x3(float[] m) {
        float a = m[0], b = m[3], c = m[6], d = m[1], e = m[4], f = m[7], g = m[2], h = m[5], i = m[8];
        float A = e * i - f * h, B = f * g - d * i, C = d * h - e * g, det = a * A + b * B + c * C;
        return new float[] {A / det, B / det, C / det, (c * h - b * i) / det, (a * i - c * g) / det, (b * g - a * h) / det,
                (b * f - c * e) / det, (c * d - a * f) / det, (a * e - b * d) / det};
    }

    public static float[] mul3x3Diag(float[] diag, float[] m) {
        float[] r = new float[9];
        for (int k = 0; k < 9; k++) r[k] = diag[k % 3] * m[k];
        return r;
    }

    private static float[] mul3x3Float3(float[] m, float[] v) {
        return new float[] {m[0] * v[0] + m[3] * v[1] + m[6] * v[2], m[1] * v[0] + m[4] * v[1] + m[7] * v[2], m[2] * v[0] + m[5] * v[1] + m[8] * v[2]};
    }

    public static float[] chromaticAdaptation(float[] matrix, float[] srcWhitePoint, float[] dstWhitePoint) {
        float[] src = mul3x3Float3(matrix, srcWhitePoint), dst = mul3x3Float3(matrix, dstWhitePoint);
        return mul3x3(inverse3x3(matrix), mul3x3Diag(new float[] {dst[0] / src[0], dst[1] / src[1], dst[2] / src[2]}, matrix));
    }

    /**
     * The target white point is always D50 with the Bradford transform, where Compose's adapt
     * takes the white point as an argument.
     */
    public static ColorSpace adapt(ColorSpace colorSpace) {
        if (!(colorSpace instanceof Rgb) || compare(((Rgb) colorSpace).whitePoint, Illuminant.D50)) return colorSpace;
        Rgb rgb = (Rgb) colorSpace;
        float[] toD50 = chromaticAdaptation(Adaptation.Bradford.transform, rgb.whitePoint.toXyz(), Illuminant.D50Xyz.clone());
        return new Rgb(rgb.name, mul3x3(toD50, rgb.transform), Illuminant.D50, rgb.eotfFunc, rgb.oetfFunc, -1);
    }
}
