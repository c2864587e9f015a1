// Stand-in: kotlin.collections.MapsKt under the name collections.Maps: mapOf (toMap is the same),
// DEFAULT = emptyMap().
package collections;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class Maps {
    private Maps() {}

    public static final Map DEFAULT = MapsKt.emptyMap();

    public static Map mapOf(Pair... pairs) { return MapsKt.mapOf(pairs); }
    public static Map toMap(Pair... pairs) { return MapsKt.mapOf(pairs); }
}
