// Stand-in for Compose's column MeasurePolicy type (shrunk); the value is androidx.compose.ui.layout.MeasurePolicy.
package v;

public interface s_2 {
}
