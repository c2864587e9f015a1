// Stand-in for Compose's Outline under a renamed name: bounds, the outline's bounding rectangle.
package graphics;

public abstract class Outline {
    public final android.graphics.RectF bounds;

    protected Outline(android.graphics.RectF bounds) { this.bounds = bounds; }
}
