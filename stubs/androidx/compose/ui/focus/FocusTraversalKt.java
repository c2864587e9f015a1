// Stand-in for Compose's focusRect (androidx.compose.ui.focus.FocusTraversalKt), as the tree uses it
// with toAndroidRect: the node's bounds as a platform Rect.
package androidx.compose.ui.focus;

public final class FocusTraversalKt {
    private FocusTraversalKt() {}

    public static android.graphics.Rect focusRect(FocusTargetNode node) { return new android.graphics.Rect(node.bounds); }
}
