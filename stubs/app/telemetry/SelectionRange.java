// Stand-in for Compose's SelectionHandleInfo under a renamed name: a plain value (handle, position,
// anchor 1 Left / 3 Right, visible).
package app.telemetry;

public final class SelectionRange {
    public final selection.SelectionPoint handle;
    public final long position;
    public final int anchor;
    public final boolean visible;

    public SelectionRange(selection.SelectionPoint handle, long position, int anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }
}
