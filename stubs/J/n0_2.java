// Stand-in for Compose's snapshot MutableState implementation (shrunk); the holder is
// androidx.compose.runtime.SnapshotMutableState.
package J;

public interface n0_2 {
    Object getValue();
}
