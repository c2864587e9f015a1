// Stand-in for Compose's findNearestAncestor (androidx.compose.ui.node.TraversableNodeKt), as
// NestedScrollNode's parentNestedScrollNode uses it. The stand-in attaches no Modifier.Node, so no
// node has an ancestor.
package androidx.compose.ui.node;

public final class TraversableNodeKt {
    private TraversableNodeKt() {}

    /**
     * Always null; Compose walks the node's ancestors.
     */
    public static Object findNearestAncestor(Object node) { return null; }
}
