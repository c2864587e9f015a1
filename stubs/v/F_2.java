// Stand-in for Compose's rowMeasurePolicy (shrunk).
package v;

public final class F_2 {
    public static G_2 a(Object arrangement, Object alignment, J.r_2 composer, int changed) { return androidx.compose.ui.layout.MeasurePolicy.ROW; }
}
