// Stand-in for Compose's column MeasurePolicy type under a renamed name.
package layout;

public interface ColumnMeasure {
}
