// Stand-in for Compose's ContextMenuState.Status (shrunk): Closed, or an s.m_2 (Open).
package s;

public class n_2 {
    public static final n_2 Closed = new n_2();
}
