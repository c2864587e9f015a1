// Stand-in for Compose's requireLayoutNode (androidx.compose.ui.node.DelegatableNodeKt). The stand-in
// attaches no Modifier.Node, so it always finds none.
package androidx.compose.ui.node;

public final class DelegatableNodeKt {
    private DelegatableNodeKt() {}

    public static LayoutNode requireLayoutNode(t0.g_2 node) {
        // Always throws; Compose returns the attached node's LayoutNode.
        throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
    }
}
