// Stand-in for Compose's columnMeasurePolicy under a renamed name.
package layout;

public final class Layouts {
    public static ColumnMeasure measurePolicy(Object arrangement, Object alignment, Object composer, int changed) { return androidx.compose.ui.layout.MeasurePolicy.COLUMN; }
}
