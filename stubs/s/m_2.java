// Stand-in for Compose's ContextMenuState.Status.Open (shrunk): a the offset it opened at.
package s;

public final class m_2 extends n_2 {
    public final long a;

    public m_2(long offset) { a = offset; }
}
