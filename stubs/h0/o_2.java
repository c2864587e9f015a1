// Stand-in for Compose's PathNode.MoveTo (shrunk).
package h0;

public final class o_2 {
    public final float x, y;

    public o_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
