// Stand-in: kotlin.collections.CollectionsKt (joinToString$default) under the name
// lib.kotlin.collections.CollectionsKt.
package lib.kotlin.collections;

import kotlin.jvm.functions.Function1;

public final class CollectionsKt {
    private CollectionsKt() {}

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return x2.k_2.U(items, separator, prefix, postfix, transform, mask);
    }
}
