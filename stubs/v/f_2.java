// Stand-in for Compose's Arrangement.Vertical (shrunk); the value is androidx.compose.ui.Placement.
package v;

public interface f_2 {
}
