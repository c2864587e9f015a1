// Stand-in for Compose's MutableState (shrunk); the holder is androidx.compose.runtime.SnapshotMutableState.
package J;

public interface f0_2 extends Z0_2 {
    void setValue(Object value);
}
