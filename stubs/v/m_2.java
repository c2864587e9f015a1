// Stand-in for Compose's Box measure-policy factory (shrunk).
package v;

public final class m_2 {
    public static r0.G_2 e(Object alignment, boolean propagateMinConstraints) { return androidx.compose.ui.layout.MeasurePolicy.BOX; }
}
