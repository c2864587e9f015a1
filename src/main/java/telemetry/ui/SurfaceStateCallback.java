/*
 * Ties a rendering service to a SurfaceHolder's lifecycle: a newly created surface is attached
 * only while the visibility state reads true, and every destruction releases the renderer.
 */
package telemetry.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import app.api.ApiService;
import kotlin.jvm.internal.Intrinsics;

import android.view.Surface;
import android.view.SurfaceHolder;

public final class SurfaceStateCallback implements SurfaceHolder.Callback {

    public final ApiService renderer;

    public final State visibleState;

    public SurfaceStateCallback(ApiService renderer, MutableState visibleState) {
        this.renderer = renderer;
        this.visibleState = visibleState;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder h, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(h, "h");
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder h) {
        Intrinsics.checkNotNullParameter(h, "h");
        // Visibility is read once, at creation. If it is false here, this callback attaches
        // nothing later, even if the state turns true.
        if ((Boolean) visibleState.getValue()) {
            Surface surface = h.getSurface();
            Intrinsics.checkNotNullExpressionValue(surface, "getSurface(...)");
            ApiService.attachSurface(renderer, surface);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder h) {
        Intrinsics.checkNotNullParameter(h, "h");
        // Release does not check visibility, so it runs even when no surface was attached.
        renderer.release();
    }
}
