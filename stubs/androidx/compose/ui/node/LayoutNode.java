// Stand-in for Compose's LayoutNode: B its composition-local map (under R8's name).
package androidx.compose.ui.node;

public final class LayoutNode {
    public final Object B;

    public LayoutNode(Object compositionLocalMap) { B = compositionLocalMap; }
}
