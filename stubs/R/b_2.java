// Stand-in for Compose's rememberComposableLambda (shrunk, R8 argument order).
package R;

public final class b_2 {
    /**
     * Builds a new lambda on every call; Compose remembers one per call site and updates its
     * block.
     */
    public static a_2 b(int key, J.r_2 composer, Object block) { return new a_2(key, block, true); }
}
