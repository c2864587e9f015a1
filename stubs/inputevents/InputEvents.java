// Stand-in: kotlin.collections.CollectionsKt (listOf(element)) under the name
// inputevents.InputEvents.
package inputevents;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class InputEvents {
    private InputEvents() {}

    public static List singleList(Object item) { return CollectionsKt.listOf(item); }
}
