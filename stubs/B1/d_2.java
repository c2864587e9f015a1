// Stand-in for R8 outlines (shrunk); o is the Compose node-emission outline: remember the compound key hash and set it on the node.
package B1;

public final class d_2 {
    public static void o(int hash, J.r_2 composer, int key, t0.d_2 setter) {
        composer.b0(hash);
        ((androidx.compose.runtime.ComposerImpl) composer).apply(setter, key);
    }
}
