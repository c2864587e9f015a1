// Stand-in for Compose's RoundedCornerShape: a plain value (corner radius in dp).
package androidx.compose.foundation.shape;

public final class RoundedCornerShape implements graphics.K_2, app.shape.Shape, shape.CornerShape {
    public final float radius;

    public RoundedCornerShape(float radius) { this.radius = radius; }
}
