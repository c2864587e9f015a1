// Stand-in: kotlin.collections.CollectionsKt under the shrunk name x2.k_2: e0 = toMutableList,
// a0 = take, U = joinToString$default (mask bits: separator, prefix, postfix, limit, truncated,
// transform).
package x2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class k_2 {
    private k_2() {}

    public static ArrayList e0(Collection items) { return (ArrayList) CollectionsKt.toMutableList(items); }
    public static List a0(List items, int n) { return CollectionsKt.take(items, n); }

    public static String U(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
