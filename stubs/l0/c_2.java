// Stand-in: helpers R8 merged under the shrunk name l0.c_2: J/H/K = kotlin RangesKt.coerceIn,
// E = kotlin.io.CloseableKt.closeFinally; the Compose members d (the cached Icons.Outlined.Info
// vector) and l0 (Offset.round to an IntOffset). Only these members are here.
package l0;

import java.io.Closeable;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;

public final class c_2 {
    private c_2() {}

    public static h0.g_2 d;

    public static int J(int value, int min, int max) { return RangesKt.coerceIn(value, min, max); }
    public static double H(double value, double min, double max) { return RangesKt.coerceIn(value, min, max); }
    public static long K(long value, long min, long max) { return RangesKt.coerceIn(value, min, max); }
    public static void E(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }

    /** Offset.round: x and y rounded, packed as an IntOffset (x high, y low). */
    public static long l0(long offset) {
        return ((long) Math.round(Float.intBitsToFloat((int) (offset >> 32))) << 32)
                | (Math.round(Float.intBitsToFloat((int) offset)) & 0xFFFFFFFFL);
    }
}
