package telemetry.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Restart lambda that calls renderStatusSurface again with the captured visibility when Compose
 * recomposes this scope.
 */
public final class MenuContentWrapper extends Lambda implements Function2 {

    public final int $$changed;

    public final boolean $visible;

    public MenuContentWrapper(int i, boolean z) {
        super(2);
        this.$visible = z;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 marks the restarted call as forced. The other bits carry the caller's
        // parameter-change flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        TelemetryComposables.renderStatusSurface($visible, (J.r_2) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
