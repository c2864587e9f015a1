// Stand-in for Compose's AndroidComposeView: the empty view setContent puts in the Activity. It
// draws nothing and holds no focus targets (findFocusNode, the active focus target, finds none);
// endApplyChangesListeners is the list registerOnEndApplyChangesListener adds to.
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.focus.FocusOwner;
import androidx.compose.ui.focus.FocusTargetNode;

/**
 * Draws and lays out nothing, unlike Compose's view, which renders the composition.
 */
public final class AndroidComposeView extends FrameLayout {
    private final FocusOwner focusOwner = new FocusOwner();
    public final MutableVector endApplyChangesListeners = new MutableVector();

    public AndroidComposeView(Context context) { super(context); }

    public FocusOwner getFocusOwner() { return focusOwner; }

    public FocusTargetNode findFocusNode() { return null; }
}
