// Stand-in for Compose's ComposeUiNode.Companion under a renamed name.
package node;

public final class LayoutNodes {
    public static final Object companion = androidx.compose.ui.node.ComposeUiNode.Companion;
}
