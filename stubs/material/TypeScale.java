// Stand-in for material3's Typography under a renamed name: headerStyle (titleSmall).
package material;

public class TypeScale {
    public final textstyle.StyleSpec headerStyle = new C0.L_2(c0.r_2.h, a.a_2.K(14), null, null, 0L, 0, 0L, 0);
}
