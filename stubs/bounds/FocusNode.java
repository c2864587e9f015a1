// Stand-in for Compose's FocusTargetNode under a renamed name: a plain value (its bounds in the host view).
package bounds;

public final class FocusNode {
    public final android.graphics.Rect bounds;

    public FocusNode(android.graphics.Rect bounds) { this.bounds = bounds; }
}
