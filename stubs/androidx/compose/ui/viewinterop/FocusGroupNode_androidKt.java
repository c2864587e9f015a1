// Stand-in for Compose's view-interop focus helpers (androidx.compose.ui.viewinterop.FocusGroupNode_androidKt):
// getEmbeddedView, getCurrentlyFocusedRect (the stand-in's FocusOwner has no focus rect, so the
// embedded view's bounds in the host) and containsDescendant.
package androidx.compose.ui.viewinterop;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import androidx.compose.ui.focus.FocusOwner;

public final class FocusGroupNode_androidKt {
    private FocusGroupNode_androidKt() {}

    public static View getEmbeddedView(FocusGroupPropertiesNode node) { return node.view; }

    /**
     * Ignores focusOwner and gives the embedded view's bounds relative to hostView; Compose asks
     * the focus owner for the focused rect.
     */
    public static Rect getCurrentlyFocusedRect(FocusOwner focusOwner, View hostView, View embeddedView) {
        int[] host = new int[2], embedded = new int[2];
        hostView.getLocationOnScreen(host);
        embeddedView.getLocationOnScreen(embedded);
        int left = embedded[0] - host[0], top = embedded[1] - host[1];
        return new Rect(left, top, left + embeddedView.getWidth(), top + embeddedView.getHeight());
    }

    public static boolean containsDescendant(View view, View other) {
        if (other == view) return true;
        for (ViewParent p = other.getParent(); p != null; p = p.getParent()) if (p == view) return true;
        return false;
    }
}
