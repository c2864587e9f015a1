// Stand-in for Image's restart lambda (shrunk): holds the call's arguments. The stand-in recomposes
// from the root, so it is kept but not run.
package r;

public final class P_2 {
    public final Object[] arguments;

    public P_2(float alpha, int changed, V.d_2 alignment, V.q_2 modifier, c0.k_2 colorFilter, g0.b_2 painter, r0.J_2 contentScale) {
        arguments = new Object[] {alpha, changed, alignment, modifier, colorFilter, painter, contentScale};
    }
}
