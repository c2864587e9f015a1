// Stand-in for an R8 outline of Compose node emission under a renamed name: set the compound key hash on the node (always inserting, so a remembered copy would never be read).
package app.support;

public final class NodeUpdates {
    public static void updateCompositeKeyHash(int hash, androidx.compose.runtime.ComposerImpl composer, int key, Object setter) {
        composer.apply(setter, key);
    }
}
