// Stand-in for Compose's requireView (androidx.compose.ui.node.DelegatableNode_androidKt): the
// AndroidComposeView a node's embedded view sits in.
package androidx.compose.ui.node;

import android.view.ViewParent;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.FocusGroupPropertiesNode;

public final class DelegatableNode_androidKt {
    private DelegatableNode_androidKt() {}

    public static Object requireView(FocusGroupPropertiesNode node) {
        // Finds the AndroidComposeView among the embedded view's parents; Compose asks the node's
        // owner.
        for (ViewParent p = node.view.getParent(); p != null; p = p.getParent()) if (p instanceof AndroidComposeView) return p;
        throw new IllegalStateException("The embedded view is not attached to an AndroidComposeView");
    }
}
