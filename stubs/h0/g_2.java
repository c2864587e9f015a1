// Stand-in for Compose's ImageVector (shrunk): a plain value, the vector's name and its root group.
package h0;

public final class g_2 {
    public final String name;
    public final d_2 root;

    public g_2(String name, d_2 root) {
        this.name = name;
        this.root = root;
    }
}
