// Stand-in for Compose's view-interop focus helpers under a renamed name: hostView getEmbeddedView,
// focusRect getCurrentlyFocusedRect (the stand-in's FocusOwner has no focus rect, so the embedded
// view's bounds in the host), isDescendant containsDescendant.
package viewinterop;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

public final class ViewUtils {
    private ViewUtils() {}

    public static View hostView(ViewHost host) { return host.view; }

    public static Rect focusRect(focus.FocusOwner focusOwner, View hostView, View embeddedView) {
        int[] host = new int[2], embedded = new int[2];
        hostView.getLocationOnScreen(host);
        embeddedView.getLocationOnScreen(embedded);
        int left = embedded[0] - host[0], top = embedded[1] - host[1];
        return new Rect(left, top, left + embeddedView.getWidth(), top + embeddedView.getHeight());
    }

    public static boolean isDescendant(View view, View other) {
        if (other == view) return true;
        for (ViewParent p = other.getParent(); p != null; p = p.getParent()) if (p == view) return true;
        return false;
    }
}
