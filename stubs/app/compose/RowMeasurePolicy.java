// Stand-in for Compose's row MeasurePolicy type under a renamed name.
package app.compose;

public interface RowMeasurePolicy {
}
