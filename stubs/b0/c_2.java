// Stand-in for Compose's Offset (shrunk): a holds x and y floats packed in a long (x high); d x, e y, h plus.
package b0;

public class c_2 {
    public final long a;

    public c_2(long packedValue) { a = packedValue; }

    public static float d(long offset) { return Float.intBitsToFloat((int) (offset >> 32)); }
    public static float e(long offset) { return Float.intBitsToFloat((int) offset); }

    public static long h(long offset, long other) {
        return ((long) Float.floatToRawIntBits(d(offset) + d(other)) << 32) | (Float.floatToRawIntBits(e(offset) + e(other)) & 0xFFFFFFFFL);
    }

    @Override public boolean equals(Object o) { return o instanceof c_2 && ((c_2) o).a == a; }
    @Override public int hashCode() { return Long.hashCode(a); }
}
