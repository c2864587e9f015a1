// Stand-in for material3's Typography: titleSmall (G.x1_2 is its shrunk name).
package androidx.compose.material3;

public class Typography {
    public final androidx.compose.ui.text.TextStyle titleSmall = new C0.L_2(c0.r_2.h, a.a_2.K(14), null, null, 0L, 0, 0L, 0);
}
