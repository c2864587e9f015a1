// Stand-in for Compose foundation/ui helpers R8 merged under the name telemetry.ui.ComposeSupport:
// scrollable is Modifier.verticalScroll, rememberScroll rememberScrollState (a remembered state of the
// scroll position), requireLayoutNode DelegatableNode.requireLayoutNode (B its composition-local map).
// The stand-in attaches no Modifier.Node, so requireLayoutNode always finds none.
package telemetry.ui;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotMutableState;
import androidx.compose.ui.ModifierChain;

public final class ComposeSupport {
    private ComposeSupport() {}

    /** Compose's LayoutNode: B its composition-local map. */
    public static final class LayoutNode {
        public final Object B;

        public LayoutNode(Object compositionLocalMap) { B = compositionLocalMap; }
    }

    public static ModifierChain scrollable(Object modifier, Object scrollState) { return ModifierChain.of(modifier, "verticalScroll"); }

    public static Object rememberScroll(J.r_2 composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == J.m_2.a) {
            remembered = new SnapshotMutableState(0, false);
            c.updateRememberedValue(remembered);
        }
        return remembered;
    }

    public static LayoutNode requireLayoutNode(t0.g_2 node) {
        throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
    }
}
