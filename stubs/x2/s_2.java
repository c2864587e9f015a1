// Stand-in: kotlin.collections.EmptyList under the shrunk name x2.s_2 (h = the empty list).
package x2;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class s_2 {
    private s_2() {}

    public static final List h = CollectionsKt.emptyList();
}
