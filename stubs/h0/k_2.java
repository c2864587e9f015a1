// Stand-in for Compose's PathNode.Close (shrunk): c.
package h0;

public final class k_2 {
    public static final k_2 c = new k_2();
}
