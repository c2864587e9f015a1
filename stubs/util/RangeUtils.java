// Stand-in: kotlin.ranges.RangesKt (until) under the name util.RangeUtils.
package util;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class RangeUtils {
    private RangeUtils() {}

    public static IntRange until(int from, int to) { return RangesKt.until(from, to); }
}
