// Stand-in: kotlin.collections.ArraysKt under the name collections.Bytes: joinToString$default,
// copyOfRange, take (prefix, count first).
package collections;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class Bytes {
    private Bytes() {}

    public static String joinToString(byte[] bytes, String separator, Function1 transform) { return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform); }
    public static byte[] copyOfRange(byte[] bytes, int from, int to) { return ArraysKt.copyOfRange(bytes, from, to); }
    public static List prefix(int n, byte[] bytes) { return ArraysKt.take(bytes, n); }
}
