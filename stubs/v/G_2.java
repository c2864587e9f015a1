// Stand-in for Compose's row MeasurePolicy type (shrunk); the value is androidx.compose.ui.layout.MeasurePolicy.
package v;

public interface G_2 {
}
