// Stand-in for Compose's State under a renamed name; the holder is androidx.compose.runtime.SnapshotMutableState.
package runtime;

public interface BooleanState {
    Object getValue();
}
