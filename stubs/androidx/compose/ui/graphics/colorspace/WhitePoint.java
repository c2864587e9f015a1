// Stand-in for Compose's colorspace WhitePoint: a plain value (x, y chromaticity).
package androidx.compose.ui.graphics.colorspace;

public final class WhitePoint {
    public final float x, y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float[] toXyz() { return new float[] {x / y, 1f, (1f - x - y) / y}; }
}
