// Stand-in for Compose's AndroidView (androidx.compose.ui.viewinterop): the factory makes the View
// once (remembered) with the Activity as context, update runs on each pass, and the tree records a
// "View" node named by the View's class. The View is not attached to a window.
package androidx.compose.ui.viewinterop;

import androidx.activity.compose.ComposeHost;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function1;

public final class AndroidView_androidKt {
    private AndroidView_androidKt() {}

    public static void AndroidView(Function1<Object, Object> factory, Object modifier, Function1<Object, Object> update, Object composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        Object view = c.rememberedValue();
        if (view == J.m_2.a) {
            view = factory.invoke(c.host.activity);
            c.updateRememberedValue(view);
        }
        if (update != null) update.invoke(view);
        c.host.add(new ComposeHost.Node("View")).description = view.getClass().getSimpleName();
    }
}
