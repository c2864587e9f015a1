// Stand-in for Compose's VectorPath (shrunk): a plain value (name, path nodes, fill).
package h0;

public final class K_2 {
    public final String name;
    public final java.util.List<?> nodes;
    public final Object fill;

    /**
     * Only name, nodes and fill are kept; Compose's VectorPath keeps every argument.
     */
    public K_2(String name, java.util.List<?> nodes, int fillType, Object fill, float fillAlpha, Object stroke, float strokeAlpha, float strokeWidth,
            int strokeCap, int strokeJoin, float strokeMiter, float trimStart, float trimEnd, float trimOffset) {
        this.name = name;
        this.nodes = nodes;
        this.fill = fill;
    }
}
