// Stand-in for material3's LocalShapes (shrunk).
package G;

public final class M0_2 {
    public static final androidx.compose.runtime.ProvidableCompositionLocal a = new androidx.compose.runtime.ProvidableCompositionLocal(context -> new L0_2());
}
