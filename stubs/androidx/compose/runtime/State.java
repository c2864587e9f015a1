// Stand-in for Compose's State (J.Z0_2 is its shrunk name); the holder is SnapshotMutableState.
package androidx.compose.runtime;

public interface State<T> extends J.Z0_2 {
    T getValue();
}
