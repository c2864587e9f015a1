// Stand-in for Compose's columnMeasurePolicy under a renamed name (used for columns, despite the name).
package app.compose;

public final class BoxKt {
    public static MeasurePolicy measurePolicy(Object arrangement, Object alignment, Object composer, int changed) { return androidx.compose.ui.layout.MeasurePolicy.COLUMN; }
}
