// Stand-in: kotlin.collections.CollectionsKt (listOf) under the name lists.Lists.
package lists;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Lists {
    private Lists() {}

    public static List listOf(Object[] items) { return CollectionsKt.listOf(items); }
}
