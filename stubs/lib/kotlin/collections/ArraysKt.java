// Stand-in: kotlin.collections.ArraysKt under the name lib.kotlin.collections.ArraysKt; its take
// has the count first.
package lib.kotlin.collections;

import java.util.List;

public final class ArraysKt {
    private ArraysKt() {}

    public static List take(int n, byte[] bytes) { return kotlin.collections.ArraysKt.take(bytes, n); }
    public static byte[] copyOfRange(byte[] bytes, int from, int to) { return kotlin.collections.ArraysKt.copyOfRange(bytes, from, to); }
}
