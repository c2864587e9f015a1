// Stand-in for Compose runtime statics under a renamed name: invalidApplier, Updater.set.
package app.runtime;

public final class ComposerUtils {
    public static void throwInvalidNodeType() { J.d_2.H(); }

    public static void set(Composer composer, Object setter, Object value) { ((androidx.compose.runtime.ComposerImpl) composer).apply(setter, value); }
}
