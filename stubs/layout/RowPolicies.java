// Stand-in for Compose's rowMeasurePolicy under a renamed name.
package layout;

public final class RowPolicies {
    public static RowPolicy rowPolicy(Object arrangement, Object alignment, Object composer, int changed) { return androidx.compose.ui.layout.MeasurePolicy.ROW; }
}
