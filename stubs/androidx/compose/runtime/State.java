// Stand-in for Compose's State; the holder is SnapshotMutableState.
package androidx.compose.runtime;

public interface State<T> {
    T getValue();
}
