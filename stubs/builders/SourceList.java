// Stand-in: kotlin.collections.builders.ListBuilder (buildList) under the name builders.SourceList;
// hands on to a real one.
package builders;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SourceList {
    public final List list = CollectionsKt.createListBuilder();

    public boolean add(String item) { return list.add(item); }
}
