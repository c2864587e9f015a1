// Stand-in for Compose's Outline: bounds, the outline's bounding rectangle; Rectangle, a plain value.
package androidx.compose.ui.graphics;

public abstract class Outline {
    public final android.graphics.RectF bounds;

    protected Outline(android.graphics.RectF bounds) { this.bounds = bounds; }

    public static final class Rectangle extends Outline {
        public Rectangle(android.graphics.RectF rect) { super(rect); }
    }
}
