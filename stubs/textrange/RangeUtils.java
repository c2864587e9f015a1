// Stand-in for Compose's TextRange.equals under a renamed name.
package textrange;

public final class RangeUtils {
    private RangeUtils() {}

    public static boolean sameRange(long a, long b) { return a == b; }
}
