// Stand-in for material3's LocalTypography under a renamed name.
package material;

public final class TypeScaleLocal {
    public static final androidx.compose.runtime.ProvidableCompositionLocal key = G.y1_2.a;
}
