// Stand-in for Compose's ComposeUiNode companion members under renamed names.
package node;

import androidx.compose.ui.node.ComposeUiNode;

public final class NodeSetters {
    public static final NodeConstructor constructor = ComposeUiNode.Constructor;
    public static final ComposeUiNode setModifier = ComposeUiNode.SetModifier, setPolicy = ComposeUiNode.SetMeasurePolicy,
            setLocals = ComposeUiNode.SetResolvedCompositionLocals;
    public static final KeyHashSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
}
