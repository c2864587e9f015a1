// Stand-in: kotlin.collections.CollectionsKt (collectionSizeOrDefault(.., 10)) under the name
// collect.Sizes.
package collect;

import kotlin.collections.CollectionsKt;

public final class Sizes {
    private Sizes() {}

    public static int sizeOrDefault(Iterable items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }
}
