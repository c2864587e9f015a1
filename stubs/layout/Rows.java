// Stand-in for Compose's rowMeasurePolicy under a renamed name.
package layout;

public final class Rows {
    public static RowMeasure row(Object arrangement, Object alignment, Object composer, int changed) { return androidx.compose.ui.layout.MeasurePolicy.ROW; }
}
