// Stand-in for material3's LocalColorScheme under a renamed name (contentColor, read as the colour scheme).
package material;

public final class CompositionLocals {
    public static final androidx.compose.runtime.ProvidableCompositionLocal contentColor = G.O_2.a;
}
