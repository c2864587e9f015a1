// Stand-in for Compose's rowMeasurePolicy under a renamed name.
package app.compose;

public final class RowKt {
    public static RowMeasurePolicy rowMeasurePolicy(Object arrangement, Object alignment, Object composer, int changed) { return androidx.compose.ui.layout.MeasurePolicy.ROW; }
}
