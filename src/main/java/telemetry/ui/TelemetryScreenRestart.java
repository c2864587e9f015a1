/*
 * Stores the view model and renderTelemetryScreen's flags, so the whole screen can be drawn again
 * later for the same model.
 */
package telemetry.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import telemetry.vm.TelemetryViewModel;

/** Restart lambda of TelemetryComposables.renderTelemetryScreen (kind 6): draws the screen again for the captured view model. */
public final class TelemetryScreenRestart extends Lambda implements Function2 {
    public final TelemetryViewModel vm;
    public final int changed;
    public final int kind;

    public TelemetryScreenRestart(TelemetryViewModel vm, int changed, int kind) {
        super(2);
        this.vm = vm;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // invoke's own changed argument is ignored: the captured flags, with bit 0 set (e.g. 6
        // becomes 7), go through J.d_2.V.
        TelemetryComposables.renderTelemetryScreen(this.vm, (J.r_2) composer, J.d_2.V(this.changed | 1));
        return Unit.INSTANCE;
    }
}
