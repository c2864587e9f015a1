// Stand-in for Compose's Constraints: min/max width and height packed in a long,
// 16 bits each (minWidth lowest, then maxWidth, minHeight, maxHeight); 0xFFFF in a max is Infinity.
// copy is copy$default: mask bits 1, 2, 4, 8 keep minWidth, maxWidth, minHeight, maxHeight.
package androidx.compose.ui.unit;

public final class Constraints {
    public static final int Infinity = Integer.MAX_VALUE;
    public final long value;

    public Constraints(long value) { this.value = value; }

    private static int field(long c, int i) {
        int v = (int) (c >>> (16 * i)) & 0xFFFF;
        return (i % 2 == 1 && v == 0xFFFF) ? Infinity : v;
    }

    /**
     * Infinity packs as 0xFFFF, and finite values above 65534 become 65534, where Compose throws
     * on a size it cannot represent.
     */
    private static long pack(int v, int i) { return (long) (v == Infinity ? 0xFFFF : Math.min(v, 0xFFFE)) << (16 * i); }

    private static long of(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return pack(minWidth, 0) | pack(maxWidth, 1) | pack(minHeight, 2) | pack(maxHeight, 3);
    }

    public static int getMinWidth(long c) { return field(c, 0); }
    public static int getMaxWidth(long c) { return field(c, 1); }
    public static int getMinHeight(long c) { return field(c, 2); }
    public static int getMaxHeight(long c) { return field(c, 3); }

    public static long copy(long c, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return of((mask & 1) != 0 ? getMinWidth(c) : minWidth, (mask & 2) != 0 ? getMaxWidth(c) : maxWidth,
                (mask & 4) != 0 ? getMinHeight(c) : minHeight, (mask & 8) != 0 ? getMaxHeight(c) : maxHeight);
    }
}
