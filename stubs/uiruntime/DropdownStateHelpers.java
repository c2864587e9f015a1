// Stand-in for Compose's MutableState under a renamed name; the holder is androidx.compose.runtime.SnapshotMutableState.
package uiruntime;

public interface DropdownStateHelpers {
    Object getValue();
    void setValue(Object value);
}
