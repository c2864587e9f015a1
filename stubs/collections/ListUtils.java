// Stand-in: kotlin.collections.CollectionsKt (distinct) under the name collections.ListUtils.
package collections;

import builders.FileCollection;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {}

    public static FileCollection distinct(FileCollection items) {
        FileCollection result = new FileCollection();
        result.addAll(CollectionsKt.distinct(items));
        return result;
    }
}
