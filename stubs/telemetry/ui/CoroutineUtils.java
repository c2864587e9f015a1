// Stand-in: kotlin.ResultKt (createFailure, throwOnFailure) under the merged name
// telemetry.ui.CoroutineUtils, with the Compose members R8 merged into it: findHost is
// requireView (the ComposeHostView a node's embedded view sits in), makeRect Rect(Offset, Size),
// iconPainter painterResource of the app icon (a plain Painter value; nothing is drawn).
package telemetry.ui;

import android.graphics.RectF;
import android.view.ViewParent;
import java.io.Serializable;
import kotlin.ResultKt;

public class CoroutineUtils {
    public static Serializable createFailure(Throwable exception) { return (Serializable) ResultKt.createFailure(exception); }
    public static Object reportError(Throwable exception) { return ResultKt.createFailure(exception); }
    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }

    public static Object findHost(viewinterop.ViewHost host) {
        for (ViewParent p = host.view.getParent(); p != null; p = p.getParent()) if (p instanceof hostview.ComposeHostView) return p;
        throw new IllegalStateException("The embedded view is not attached to a ComposeHostView");
    }

    public static RectF makeRect(long offset, long size) {
        float x = Float.intBitsToFloat((int) (offset >> 32)), y = Float.intBitsToFloat((int) offset);
        return new RectF(x, y, x + Float.intBitsToFloat((int) (size >> 32)), y + Float.intBitsToFloat((int) size));
    }
    public static g0.b_2 iconPainter(J.r_2 composer) { return new g0.b_2(); }
}
