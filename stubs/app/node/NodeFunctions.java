// Stand-in for Compose's ComposeUiNode companion members under renamed names.
package app.node;

import androidx.compose.ui.node.ComposeUiNode;

public final class NodeFunctions {
    public static final NodeConstructor constructor = ComposeUiNode.Constructor;
    public static final NodeSetter setModifier = ComposeUiNode.SetModifier, setMeasurePolicy = ComposeUiNode.SetMeasurePolicy,
            setLocalMap = ComposeUiNode.SetResolvedCompositionLocals, setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
}
