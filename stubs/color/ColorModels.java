// Stand-in for Compose's ColorModel (colorspace) under a renamed name: a model is packed as its
// component count (low 32 bits) and its kind (high 32 bits: 0 Rgb, 1 Xyz, 2 Lab, 3 Cmyk).
package color;

public final class ColorModels {
    private ColorModels() {}

    public static final long RGB_MODEL = 3L;
    public static final int hashSeed = 0;

    public static boolean sameModel(long a, long b) { return a == b; }

    public static String modelName(long model) {
        switch ((int) (model >>> 32)) {
            case 0: return (model & 0xffffffffL) == 3 ? "Rgb" : "Unknown";
            case 1: return "Xyz";
            case 2: return "Lab";
            case 3: return "Cmyk";
            default: return "Unknown";
        }
    }
}
