// Stand-in for Compose's AndroidView (androidx.compose.ui.viewinterop): the factory makes the View
// once (remembered) with the Activity as context, update runs on each pass, and the tree records a
// "View" node named by the View's class. The View is not attached to a window, so for a SurfaceView
// the stand-in plays the window's part: its holder's callbacks get a Surface on a SurfaceTexture
// (surfaceCreated, then surfaceChanged with the view's size) and surfaceDestroyed when the node
// leaves the composition or the host is disposed. The callbacks are read from Robolectric's
// SurfaceView holder (getCallbacks), whose own getSurface gives null.
package androidx.compose.ui.viewinterop;

import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import androidx.activity.compose.ComposeHost;
import androidx.compose.runtime.ComposerImpl;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.functions.Function1;

public final class AndroidView_androidKt {
    private AndroidView_androidKt() {}

    /**
     * modifier, changed and defaults go unused; Compose applies the modifier.
     */
    public static void AndroidView(Function1<Object, Object> factory, Object modifier, Function1<Object, Object> update, Object composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        Object view = c.rememberedValue();
        if (view == J.m_2.a) {
            view = factory.invoke(c.host.activity);
            c.updateRememberedValue(view);
        }
        if (update != null) update.invoke(view);
        // No window gives this unattached view a surface, as one would in Compose, so one is made
        // once, remembered and added to the host's disposables.
        if (view instanceof SurfaceView && c.rememberedValue() == J.m_2.a) {
            J.K_2 window = createSurface((SurfaceView) view);
            c.host.disposables.add(window);
            c.updateRememberedValue(window);
        }
        c.host.add(new ComposeHost.Node("View")).description = view.getClass().getSimpleName();
    }

    /** Creates the view's surface and tells its holder's callbacks; the result destroys it. */
    private static J.K_2 createSurface(SurfaceView view) {
        SurfaceHolder holder = view.getHolder();
        SurfaceTexture texture = new SurfaceTexture(0);
        Surface surface = new Surface(texture);
        SurfaceHolder withSurface = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[] {SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("getSurface") ? surface : method.invoke(holder, args));
        for (SurfaceHolder.Callback cb : callbacks(holder)) cb.surfaceCreated(withSurface);
        for (SurfaceHolder.Callback cb : callbacks(holder)) cb.surfaceChanged(withSurface, PixelFormat.RGB_565, view.getWidth(), view.getHeight());
        return () -> {
            for (SurfaceHolder.Callback cb : callbacks(holder)) cb.surfaceDestroyed(withSurface);
            surface.release();
            texture.release();
        };
    }

    @SuppressWarnings("unchecked")
    private static Collection<SurfaceHolder.Callback> callbacks(SurfaceHolder holder) {
        try {
            return new ArrayList<>((Collection<SurfaceHolder.Callback>) holder.getClass().getMethod("getCallbacks").invoke(holder));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no callbacks to read from " + holder.getClass().getName(), e);
        }
    }
}
