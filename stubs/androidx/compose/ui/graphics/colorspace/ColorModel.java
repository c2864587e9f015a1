// Stand-in for Compose's colorspace ColorModel value-class statics: a model is packed as its
// component count (low 32 bits) and its kind (high 32 bits: 0 Rgb, 1 Xyz, 2 Lab, 3 Cmyk); Rgb,
// $stable, and the unboxed-value helpers equals and toString.
package androidx.compose.ui.graphics.colorspace;

public final class ColorModel {
    private ColorModel() {}

    public static final int $stable = 0;
    public static final long Rgb = 3L;

    public static boolean equals(long a, long b) { return a == b; }

    public static String toString(long model) {
        switch ((int) (model >>> 32)) {
            case 0: return (model & 0xffffffffL) == 3 ? "Rgb" : "Unknown";
            case 1: return "Xyz";
            case 2: return "Lab";
            case 3: return "Cmyk";
            default: return "Unknown";
        }
    }
}
