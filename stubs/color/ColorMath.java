// Stand-in for Compose's ColorSpaceKt and Illuminant under a renamed name: sameWhite compare,
// multiply mul3x3, invert inverse3x3, scale mul3x3Diag, adapt chromaticAdaptation (all 3x3
// column-major), d50 / d50Xyz Illuminant.D50, toConnectionSpace ColorSpace.adapt(D50).
package color;

public final class ColorMath {
    private ColorMath() {}

    public static final WhitePoint d50 = new WhitePoint(0.34567f, 0.35850f);
    public static final float[] d50Xyz = {0.964212f, 1.0f, 0.825188f};

    public static boolean sameWhite(WhitePoint a, WhitePoint b) {
        return a == b || (Math.abs(a.x - b.x) < 1e-3f && Math.abs(a.y - b.y) < 1e-3f);
    }

    public static float[] multiply(float[] l, float[] r) {
        float[] m = new float[9];
        for (int c = 0; c < 3; c++)
            for (int row = 0; row < 3; row++) m[c * 3 + row] = l[row] * r[c * 3] + l[3 + row] * r[c * 3 + 1] + l[6 + row] * r[c * 3 + 2];
        return m;
    }

    public static float[] invert(float[] m) {
        float a = m[0], b = m[3], c = m[6], d = m[1], e = m[4], f = m[7], g = m[2], h = m[5], i = m[8];
        float A = e * i - f * h, B = f * g - d * i, C = d * h - e * g, det = a * A + b * B + c * C;
        return new float[] {A / det, B / det, C / det, (c * h - b * i) / det, (a * i - c * g) / det, (b * g - a * h) / det,
                (b * f - c * e) / det, (c * d - a * f) / det, (a * e - b * d) / det};
    }

    public static float[] scale(float[] diag, float[] m) {
        float[] r = new float[9];
        for (int k = 0; k < 9; k++) r[k] = diag[k % 3] * m[k];
        return r;
    }

    private static float[] apply(float[] m, float[] v) {
        return new float[] {m[0] * v[0] + m[3] * v[1] + m[6] * v[2], m[1] * v[0] + m[4] * v[1] + m[7] * v[2], m[2] * v[0] + m[5] * v[1] + m[8] * v[2]};
    }

    public static float[] adapt(float[] matrix, float[] srcWhitePoint, float[] dstWhitePoint) {
        float[] src = apply(matrix, srcWhitePoint), dst = apply(matrix, dstWhitePoint);
        return multiply(invert(matrix), scale(new float[] {dst[0] / src[0], dst[1] / src[1], dst[2] / src[2]}, matrix));
    }

    public static ColorSpace toConnectionSpace(ColorSpace colorSpace) {
        if (!(colorSpace instanceof RgbColorSpace) || sameWhite(((RgbColorSpace) colorSpace).whitePoint, d50)) return colorSpace;
        RgbColorSpace rgb = (RgbColorSpace) colorSpace;
        float[] toD50 = adapt(ChromaticAdaptations.bradford.matrix, rgb.whitePoint.toXyz(), d50Xyz.clone());
        return new RgbColorSpace(rgb.name, multiply(toD50, rgb.matrixXyz), d50, rgb.transfer, rgb.inverseTransfer, -1);
    }
}
