// Stand-in for Compose's Alignment.Horizontal (shrunk); the value is androidx.compose.ui.Placement.
package V;

public interface g_2 {
}
