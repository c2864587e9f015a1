// Stand-in for Compose's colorspace Rgb under a renamed name: transfer (EOTF, to linear) and
// inverseTransfer (OETF), whitePoint, matrixXyz (linear RGB to XYZ, column-major) and its inverse.
package color;

public final class RgbColorSpace extends ColorSpace {
    public interface Transfer {
        double apply(double x);
    }

    public final Transfer transfer, inverseTransfer;
    public final WhitePoint whitePoint;
    public final float[] matrixXyz, inverseMatrixXyz;

    public RgbColorSpace(String name, float[] matrixXyz, WhitePoint whitePoint, Transfer transfer, Transfer inverseTransfer, int id) {
        super(name, ColorModels.RGB_MODEL, id);
        this.matrixXyz = matrixXyz;
        this.inverseMatrixXyz = ColorMath.invert(matrixXyz);
        this.whitePoint = whitePoint;
        this.transfer = transfer;
        this.inverseTransfer = inverseTransfer;
    }

    private float[] toXyz(float r, float g, float b) {
        float lr = (float) transfer.apply(r), lg = (float) transfer.apply(g), lb = (float) transfer.apply(b);
        float[] m = matrixXyz;
        return new float[] {m[0] * lr + m[3] * lg + m[6] * lb, m[1] * lr + m[4] * lg + m[7] * lb, m[2] * lr + m[5] * lg + m[8] * lb};
    }

    @Override public long convertToXy(float r, float g, float b) {
        float[] xyz = toXyz(r, g, b);
        return ((long) Float.floatToRawIntBits(xyz[0]) << 32) | (Float.floatToRawIntBits(xyz[1]) & 0xFFFFFFFFL);
    }

    @Override public float toLuminance(float r, float g, float b) { return toXyz(r, g, b)[2]; }

    @Override public long toDestination(float x, float y, float z, float alpha, ColorSpace colorSpace) {
        float[] m = inverseMatrixXyz;
        float r = (float) inverseTransfer.apply(m[0] * x + m[3] * y + m[6] * z);
        float g = (float) inverseTransfer.apply(m[1] * x + m[4] * y + m[7] * z);
        float b = (float) inverseTransfer.apply(m[2] * x + m[5] * y + m[8] * z);
        return androidx.compose.ui.graphics.ColorKt.Color(r, g, b, alpha, colorSpace);
    }

    @Override public float getMaxValue(int component) { return 1f; }
    @Override public float getMinValue(int component) { return 0f; }
}
