// Stand-in for material3's LocalShapes under a renamed name.
package app.material;

public final class LocalColorScheme {
    public static final androidx.compose.runtime.ProvidableCompositionLocal LOCAL = G.M0_2.a;
}
