// Stand-in for Compose's Arrangement.Horizontal (shrunk); the value is androidx.compose.ui.Placement.
package v;

public interface a_2 {
}
