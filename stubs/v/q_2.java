// Stand-in for Compose's columnMeasurePolicy (shrunk).
package v;

public final class q_2 {
    public static s_2 a(Object arrangement, Object alignment, J.r_2 composer, int changed) { return androidx.compose.ui.layout.MeasurePolicy.COLUMN; }
}
