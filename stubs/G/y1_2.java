// Stand-in for material3's LocalTypography (shrunk).
package G;

public final class y1_2 {
    public static final androidx.compose.runtime.ProvidableCompositionLocal a = new androidx.compose.runtime.ProvidableCompositionLocal(context -> new x1_2());
}
