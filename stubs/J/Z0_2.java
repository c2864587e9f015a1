// Stand-in for Compose's State (shrunk); the holder is androidx.compose.runtime.SnapshotMutableState.
package J;

public interface Z0_2 {
    Object getValue();
}
