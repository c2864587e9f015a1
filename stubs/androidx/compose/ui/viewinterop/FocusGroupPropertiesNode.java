// Stand-in for Compose's FocusGroupPropertiesNode of an embedded view: view the embedded view,
// focusedChild the child that had focus.
package androidx.compose.ui.viewinterop;

import android.view.View;

public final class FocusGroupPropertiesNode {
    public final View view;
    public View focusedChild;

    public FocusGroupPropertiesNode(View view) { this.view = view; }
}
