// Stand-in for Compose's FocusTargetNode: a plain value (its bounds in the host view).
package androidx.compose.ui.focus;

public final class FocusTargetNode {
    public final android.graphics.Rect bounds;

    public FocusTargetNode(android.graphics.Rect bounds) { this.bounds = bounds; }
}
