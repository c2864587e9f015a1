// Stand-in for Compose's ComposeUiNode constructor type (shrunk); the value is androidx.compose.ui.node.ComposeUiNode.Constructor.
package t0;

public interface j_2 {
}
