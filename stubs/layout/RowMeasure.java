// Stand-in for Compose's row MeasurePolicy type under a renamed name.
package layout;

public interface RowMeasure {
}
