// Stand-in for Compose's ComposeUiNode companion members (shrunk): b Constructor, c SetModifier, d SetResolvedCompositionLocals, e SetMeasurePolicy, f SetCompositeKeyHash.
package t0;

import androidx.compose.ui.node.ComposeUiNode;

public final class e_2 {
    public static final j_2 b = ComposeUiNode.Constructor;
    public static final d_2 c = ComposeUiNode.SetModifier, d = ComposeUiNode.SetResolvedCompositionLocals,
            e = ComposeUiNode.SetMeasurePolicy, f = ComposeUiNode.SetCompositeKeyHash;
}
