// Stand-in: kotlin.collections.CollectionsKt (collectionSizeOrDefault(.., 10)) under the name
// collections.Sizes.
package collections;

import kotlin.collections.CollectionsKt;

public final class Sizes {
    private Sizes() {}

    public static int sizeOrDefault(Iterable items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }
    public static int sizeOf(Iterable items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }
}
