// Stand-in for Compose's PathNode.RelativeCurveTo (shrunk).
package h0;

public final class t_2 {
    public final float[] points;

    public t_2(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { points = new float[] {dx1, dy1, dx2, dy2, dx3, dy3}; }
}
