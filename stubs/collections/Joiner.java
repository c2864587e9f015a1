// Stand-in: kotlin.collections.CollectionsKt under the name collections.Joiner: joinToString$default
// (join is the same), take, and joinTo$default (mask bits after the buffer: separator, prefix,
// postfix, limit, truncated, transform).
package collections;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class Joiner {
    private Joiner() {}

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return x2.k_2.U(items, separator, prefix, postfix, transform, mask);
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return x2.k_2.U(items, separator, prefix, postfix, transform, mask);
    }

    public static StringBuilder joinTo(Iterable items, StringBuilder buffer, CharSequence separator, int mask) {
        return kotlin.collections.CollectionsKt.joinTo(items, buffer, (mask & 2) != 0 ? ", " : separator, "", "", -1, "...", null);
    }

    public static List take(List items, int n) { return kotlin.collections.CollectionsKt.take(items, n); }
}
