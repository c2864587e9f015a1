// Stand-in for Compose's PathNode.RelativeReflectiveCurveTo (shrunk).
package h0;

public final class y_2 {
    public final float[] points;

    public y_2(float dx1, float dy1, float dx2, float dy2) { points = new float[] {dx1, dy1, dx2, dy2}; }
}
