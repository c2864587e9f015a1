// Stand-in for material3's LocalShapes under a renamed name.
package material;

public final class LocalShapeSet {
    public static final androidx.compose.runtime.ProvidableCompositionLocal key = G.M0_2.a;
}
