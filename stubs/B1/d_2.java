// Stand-in for the R8 outline of Compose node emission under the shrunk name B1.d_2: o sets the
// compound key hash on the node (the stand-in is always inserting, so the remembered copy is never
// read and not kept). Only this member is here.
package B1;

public final class d_2 {
    private d_2() {}

    public static void o(int hash, J.r_2 composer, int key, t0.d_2 setter) {
        ((androidx.compose.runtime.ComposerImpl) composer).apply(setter, key);
    }
}
