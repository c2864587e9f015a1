// Stand-in for Compose's ComposeUiNode companion members (Constructor, SetModifier,
// SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash) that the decompiled node
// emission hands to Updater.set: the measure-policy setter names the recorded container (Column,
// Row, Box); the others carry values the stand-in has no use for.
package androidx.compose.ui.node;

import androidx.activity.compose.ComposeHost;

public final class ComposeUiNode implements t0.j_2, t0.d_2, node.ComposeFactory, node.ComposeSetter,
        app.node.NodeConstructor, app.node.NodeSetter, node.NodeConstructor, node.KeyHashSetter {
    public static final Object Companion = new Object();
    public static final ComposeUiNode Constructor = new ComposeUiNode(), SetModifier = new ComposeUiNode(),
            SetMeasurePolicy = new ComposeUiNode(), SetResolvedCompositionLocals = new ComposeUiNode(),
            SetCompositeKeyHash = new ComposeUiNode();

    public void apply(ComposeHost.Node node, Object value) {
        if (this == SetMeasurePolicy) node.kind = value.toString();
    }
}
