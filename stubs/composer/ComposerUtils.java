// Stand-in for Compose runtime statics under a renamed name: invalidApplier, Updater.set.
package composer;

public final class ComposerUtils {
    public static void invalidApplier() { J.d_2.H(); }

    public static void setNodeValue(UiComposer composer, Object setter, Object value) { ((androidx.compose.runtime.ComposerImpl) composer).apply(setter, value); }
}
