/*
 * Reruns renderStatusSurface with the captured connected flag when Compose restarts this scope,
 * passing the composer argument through unchanged.
 */
package telemetry.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Restart lambda that calls renderStatusSurface again with the captured connected flag when Compose
 * recomposes this scope.
 */
public final class MenuContentWrapper extends Lambda implements Function2 {

    public final int changed;

    public final boolean connected;

    public MenuContentWrapper(int changed, boolean connected) {
        super(2);
        this.connected = connected;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        TelemetryComposables.renderStatusSurface(connected, (J.r_2) composerArg, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
