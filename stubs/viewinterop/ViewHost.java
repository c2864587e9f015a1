// Stand-in for Compose's FocusGroupPropertiesNode of an embedded view under a renamed name: view the
// embedded view, lastFocused the child that had focus.
package viewinterop;

import android.view.View;

public final class ViewHost {
    public final View view;
    public View lastFocused;

    public ViewHost(View view) { this.view = view; }
}
