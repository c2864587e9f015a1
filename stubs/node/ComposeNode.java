// Stand-in for Compose's ComposeUiNode companion members under renamed names (setResolvedCompositionLocals stands where SetCompositeKeyHash is meant).
package node;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeNode {
    public static final ComposeFactory constructor = ComposeUiNode.Constructor;
    public static final ComposeSetter setModifier = ComposeUiNode.SetModifier, setMeasurePolicy = ComposeUiNode.SetMeasurePolicy,
            setCompositionLocalMap = ComposeUiNode.SetResolvedCompositionLocals, setResolvedCompositionLocals = ComposeUiNode.SetCompositeKeyHash;
}
