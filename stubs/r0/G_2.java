// Stand-in for Compose's MeasurePolicy type (shrunk); the value is androidx.compose.ui.layout.MeasurePolicy.
package r0;

public interface G_2 {
}
