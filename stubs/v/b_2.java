// Stand-in for Compose's Spacer (shrunk): empty space, which the stand-in does not record.
package v;

public final class b_2 {
    public static void a(J.r_2 composer, Object modifier) {}
}
