// Stand-in for Compose members R8 merged under the shrunk name l0.c_2: d (the cached
// Icons.Outlined.Info vector) and l0 (Offset.round to an IntOffset). Only these members are here.
package l0;

public final class c_2 {
    private c_2() {}

    public static h0.g_2 d;

    /** Offset.round: x and y rounded, packed as an IntOffset (x high, y low). */
    public static long l0(long offset) {
        return ((long) Math.round(Float.intBitsToFloat((int) (offset >> 32))) << 32)
                | (Math.round(Float.intBitsToFloat((int) offset)) & 0xFFFFFFFFL);
    }
}
