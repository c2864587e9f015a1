// Stand-in for Compose members R8 merged under the name telemetry.ui.CoroutineUtils: findHost is
// requireView (the ComposeHostView a node's embedded view sits in), makeRect Rect(Offset, Size),
// iconPainter painterResource of the app icon (a plain Painter value; nothing is drawn); and the
// Kotlin member throwOnFailure, kotlin.ResultKt.throwOnFailure for LogcatSaver.kt, which as Kotlin
// code cannot call the stdlib's internal function itself.
package telemetry.ui;

import android.graphics.RectF;
import android.view.ViewParent;
import kotlin.ResultKt;

public class CoroutineUtils {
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
