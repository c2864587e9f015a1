// Stand-in for Compose's colorspace Illuminant: D50 and D50Xyz.
package androidx.compose.ui.graphics.colorspace;

public final class Illuminant {
    private Illuminant() {}

    public static final WhitePoint D50 = new WhitePoint(0.34567f, 0.35850f);
    public static final float[] D50Xyz = {0.964212f, 1.0f, 0.825188f};
}
