// Stand-in for Compose's ContextMenuState (shrunk): a the status state, Closed at first.
package s;

public final class o_2 {
    public final J.f0_2 a = new androidx.compose.runtime.SnapshotMutableState(n_2.Closed, false);
}
