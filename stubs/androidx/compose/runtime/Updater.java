// Stand-in for Compose's Updater.set, in the (composer, setter, value) form the tree calls: applies a
// node setter to the node being built.
package androidx.compose.runtime;

public final class Updater {
    private Updater() {}

    public static void set(Composer composer, Object setter, Object value) { ((ComposerImpl) composer).apply(setter, value); }
}
