// Stand-in for Compose's ContextMenuPopupPositionProvider (shrunk): a plain value (the IntOffset it places the menu at).
package s;

public final class h_2 {
    public final long offset;

    public h_2(long offset) { this.offset = offset; }
}
