// Stand-in for Compose's ComposeUiNode.Companion under a renamed name.
package node;

public final class ComposeNodeHolder {
    public static final Object holder = androidx.compose.ui.node.ComposeUiNode.Companion;
}
