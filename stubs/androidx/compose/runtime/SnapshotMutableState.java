// Stand-in for Compose's snapshot state holder (mutableStateOf, collectAsState): one plain holder
// behind every State / MutableState name in the tree. A write of a different value (any write under
// the never-equal policy) schedules a recomposition on the main looper.
package androidx.compose.runtime;

import androidx.activity.compose.ComposeHost;
import java.util.Objects;

public final class SnapshotMutableState implements MutableState<Object>, J.Z0_2, J.f0_2, J.n0_2 {
    private Object value;
    private final boolean neverEqual;

    public SnapshotMutableState(Object value, boolean neverEqual) {
        this.value = value;
        this.neverEqual = neverEqual;
    }

    @Override public Object getValue() { return value; }

    /**
     * Writes land at once, unlike Compose, where a write made inside a snapshot stays unseen
     * outside it until that snapshot applies.
     */
    @Override public void setValue(Object value) {
        if (!neverEqual && Objects.equals(this.value, value)) return;
        this.value = value;
        ComposeHost.invalidate();
    }

    @Override public String toString() { return "MutableState(" + value + ")"; }
}
