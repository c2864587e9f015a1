// Stand-in: kotlin.collections.ArraysKt under the shrunk name x2.j_2: U = copyOfRange,
// b0 = take (count first), W = fill with null.
package x2;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class j_2 {
    private j_2() {}

    public static byte[] U(byte[] bytes, int from, int to) { return ArraysKt.copyOfRange(bytes, from, to); }
    public static List b0(int n, byte[] bytes) { return ArraysKt.take(bytes, n); }
    public static void W(Object[] array, int from, int to) { ArraysKt.fill(array, null, from, to); }
}
