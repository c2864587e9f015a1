// Stand-in for Compose's FontFamily constants (shrunk): c Monospace.
package H0;

public final class q_2 {
    public static final m_2 c = new m_2("Monospace");
}
