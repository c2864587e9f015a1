// Stand-in for material3's Typography (shrunk): l bodySmall, n bodyMedium.
package G;

public final class x1_2 extends androidx.compose.material3.Typography {
    public final C0.L_2 l = new C0.L_2(c0.r_2.h, a.a_2.K(12), null, null, 0L, 0, 0L, 0), n = new C0.L_2(c0.r_2.h, a.a_2.K(14), null, null, 0L, 0, 0L, 0);
}
