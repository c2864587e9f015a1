// Stand-in for Compose's ContentScale.Fit (shrunk): a.
package r0;

public final class j_2 implements J_2 {
    public static final j_2 a = new j_2();

    @Override public String toString() { return "Fit"; }
}
