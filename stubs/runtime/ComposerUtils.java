// Stand-in for Compose runtime statics under a renamed name: invalidApplier, Updater.set, mutableStateOf(value, policy).
package runtime;

import androidx.compose.runtime.SnapshotMutableState;

public final class ComposerUtils {
    public static void throwApplierError() { J.d_2.H(); }

    public static void set(ComposerImpl composer, Object setter, Object value) { ((androidx.compose.runtime.ComposerImpl) composer).apply(setter, value); }

    public static SnapshotMutableState mutableStateOf(Object value, Object policy) { return new SnapshotMutableState(value, policy == Sentinel.NEVER); }
}
