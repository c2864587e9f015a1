// Stand-in for Compose's ComposeUiNode companion members (Constructor, SetModifier,
// SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash) that the decompiled node
// emission hands to Updater.set: the constructor is a Function0 and the setters are Function2s of
// (node, value). The measure-policy setter names the recorded container (Column, Row, Box); the
// others carry values the stand-in has no use for. The host makes the nodes, so the constructor is
// never invoked.
package androidx.compose.ui.node;

import androidx.activity.compose.ComposeHost;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeUiNode implements t0.j_2, t0.d_2, Function0<Object>, Function2<Object, Object, Object> {
    public static final Object Companion = new Object();
    public static final ComposeUiNode Constructor = new ComposeUiNode(), SetModifier = new ComposeUiNode(),
            SetMeasurePolicy = new ComposeUiNode(), SetResolvedCompositionLocals = new ComposeUiNode(),
            SetCompositeKeyHash = new ComposeUiNode();

    public void apply(ComposeHost.Node node, Object value) {
        // Only the measure-policy setter acts here; Compose's other setters also update the node,
        // but these do nothing.
        if (this == SetMeasurePolicy) node.kind = value.toString();
    }

    /**
     * Throws, where Compose's Constructor makes a LayoutNode.
     */
    @Override public Object invoke() { throw new UnsupportedOperationException("the host makes the nodes"); }

    @Override public Object invoke(Object node, Object value) {
        apply((ComposeHost.Node) node, value);
        return kotlin.Unit.INSTANCE;
    }
}
