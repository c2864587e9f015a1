// Stand-in: kotlin.collections.CollectionsKt (listOf) under the name collect.Lists.
package collect;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Lists {
    private Lists() {}

    public static <T> List<T> listOf(T[] items) { return CollectionsKt.listOf(items); }
}
