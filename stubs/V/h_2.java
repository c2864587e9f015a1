// Stand-in for Compose's Alignment.Vertical (shrunk); the value is androidx.compose.ui.Placement.
package V;

public interface h_2 {
}
