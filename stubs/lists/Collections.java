// Stand-in: kotlin.collections.CollectionsKt (ListBuilder.build) under the name lists.Collections.
package lists;

import java.util.List;
import builders.SourceList;
import kotlin.collections.CollectionsKt;

public final class Collections {
    private Collections() {}

    public static List toList(SourceList sources) { return CollectionsKt.build(sources.list); }
}
