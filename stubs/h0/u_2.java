// Stand-in for Compose's PathNode.RelativeHorizontalTo (shrunk).
package h0;

public final class u_2 {
    public final float dx;

    public u_2(float dx) { this.dx = dx; }
}
