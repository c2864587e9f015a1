// Stand-in for Compose node-emission outlines R8 merged under the shrunk name helpers.Messages:
// reconcile/updateKeyHash remember the compound key hash and set it on the node (always inserting,
// so the remembered copy is never read and not kept).
package helpers;

public final class Messages {
    private Messages() {}

    public static void reconcile(int hash, androidx.compose.runtime.ComposerImpl composer, int key, Object setter) { keyHash(hash, composer, key, setter); }
    public static void updateKeyHash(int hash, androidx.compose.runtime.ComposerImpl composer, int key, Object setter) { keyHash(hash, composer, key, setter); }

    private static void keyHash(int hash, androidx.compose.runtime.ComposerImpl composer, int key, Object setter) {
        composer.apply(setter, key);
    }
}
