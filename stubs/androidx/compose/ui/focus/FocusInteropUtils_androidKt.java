// Stand-in for Compose's focus interop helpers (androidx.compose.ui.focus.FocusInteropUtils_androidKt):
// toAndroidFocusDirection and requestInteropFocus.
package androidx.compose.ui.focus;

import android.graphics.Rect;
import android.view.View;

public final class FocusInteropUtils_androidKt {
    private FocusInteropUtils_androidKt() {}

    public static Integer toAndroidFocusDirection(int direction) {
        switch (direction) {
            case 1: return View.FOCUS_FORWARD;
            case 2: return View.FOCUS_BACKWARD;
            case 3: return View.FOCUS_LEFT;
            case 4: return View.FOCUS_RIGHT;
            case 5: return View.FOCUS_UP;
            case 6: return View.FOCUS_DOWN;
            default: return null;
        }
    }

    public static boolean requestInteropFocus(View view, Integer direction, Rect rect) {
        if (direction == null) return view.requestFocus();
        return rect == null ? view.requestFocus(direction) : view.requestFocus(direction, rect);
    }
}
