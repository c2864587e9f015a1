// Stand-in for Compose's AnimationState (shrunk): i is the value state.
package q;

public final class m_2 {
    public final J.f0_2 i;

    public m_2(Object value) { i = new androidx.compose.runtime.SnapshotMutableState(value, false); }
}
