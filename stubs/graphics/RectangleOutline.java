// Stand-in for Compose's Outline.Rectangle under a renamed name: a plain value (the rectangle).
package graphics;

public final class RectangleOutline extends Outline {
    public RectangleOutline(android.graphics.RectF rect) { super(rect); }
}
