// Stand-in for Compose's Modifier.Node (shrunk): h the node itself, m its child, j kindSet, k
// aggregateChildKindSet, t_3 isAttached. The stand-in attaches no nodes.
package V;

public abstract class p_2 implements t0.g_2 {
    public p_2 h = this, m;
    public int j, k;
    public boolean t_3;
}
