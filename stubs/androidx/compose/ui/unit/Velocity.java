// Stand-in for Compose's Velocity: x and y floats packed in a long (x high); minus subtracts per axis.
package androidx.compose.ui.unit;

public final class Velocity {
    public final long packedValue;

    public Velocity(long packedValue) { this.packedValue = packedValue; }

    public static long minus(long a, long b) {
        float x = Float.intBitsToFloat((int) (a >> 32)) - Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) a) - Float.intBitsToFloat((int) b);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
