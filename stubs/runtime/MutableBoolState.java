// Stand-in for Compose's MutableState under a renamed name; the holder is androidx.compose.runtime.SnapshotMutableState.
package runtime;

public interface MutableBoolState extends J.f0_2 {
}
