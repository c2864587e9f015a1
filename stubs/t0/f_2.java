// Stand-in for Compose's ComposeUiNode.Companion (shrunk).
package t0;

public final class f_2 {
    public static final Object f = androidx.compose.ui.node.ComposeUiNode.Companion;
}
