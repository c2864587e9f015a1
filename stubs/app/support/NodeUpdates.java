// Stand-in for an R8 outline of Compose node emission under a renamed name: remember the compound key hash and set it on the node.
package app.support;

public final class NodeUpdates {
    public static void updateCompositeKeyHash(int hash, app.runtime.Composer composer, int key, Object setter) {
        composer.updateRememberedValue(hash);
        ((androidx.compose.runtime.ComposerImpl) composer).apply(setter, key);
    }
}
