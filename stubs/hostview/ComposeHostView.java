// Stand-in for Compose's AndroidComposeView under a renamed name: the empty view setContent puts in
// the Activity. It draws nothing and holds no focus targets.
package hostview;

import android.content.Context;
import android.widget.FrameLayout;

public final class ComposeHostView extends FrameLayout {
    private final focus.FocusOwner focusOwner = new focus.FocusOwner();
    public final listeners.ListenerSet pendingListeners = new listeners.ListenerSet();

    public ComposeHostView(Context context) { super(context); }

    public focus.FocusOwner getFocusOwner() { return focusOwner; }

    public bounds.FocusNode findFocusNode() { return null; }
}
