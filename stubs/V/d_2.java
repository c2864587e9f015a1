// Stand-in for Compose's Alignment (shrunk); the value is androidx.compose.ui.Placement.
package V;

public interface d_2 {
}
