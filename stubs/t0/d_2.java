// Stand-in for Compose's node setter type (shrunk); the setters are androidx.compose.ui.node.ComposeUiNode.
package t0;

public interface d_2 {
}
