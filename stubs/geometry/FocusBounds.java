// Stand-in for Compose's focusRect().toAndroidRect() under a renamed name.
package geometry;

public final class FocusBounds {
    private FocusBounds() {}

    public static android.graphics.Rect boundsOf(bounds.FocusNode node) { return new android.graphics.Rect(node.bounds); }
}
