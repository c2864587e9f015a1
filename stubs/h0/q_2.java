// Stand-in for Compose's PathNode.ReflectiveCurveTo (shrunk).
package h0;

public final class q_2 {
    public final float[] points;

    public q_2(float x1, float y1, float x2, float y2) { points = new float[] {x1, y1, x2, y2}; }
}
