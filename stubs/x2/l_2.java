// Stand-in: kotlin.collections.CollectionsKt (lastIndex) under the shrunk name x2.l_2.
package x2;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {}

    public static int I(List items) { return CollectionsKt.getLastIndex(items); }
}
