// Stand-in: kotlin.collections.EmptyMap under the name collections.EmptyMap (INSTANCE = emptyMap()).
package collections;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class EmptyMap {
    private EmptyMap() {}

    public static final Map INSTANCE = MapsKt.emptyMap();
}
