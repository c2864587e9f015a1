/*
 * Captures the panel's three records and its changed flags, so renderDiagnosticsPanel can be
 * called again later with the same inputs.
 */
package telemetry.ui;

import drone.telemetry.BatteryStatus;
import drone.telemetry.HomeLocation;
import drone.telemetry.Telemetry;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Restart lambda of TelemetryComposables.renderDiagnosticsPanel (kind 6): draws the panel again with the captured records. */
public final class DiagnosticsPanelRestart extends Lambda implements Function2 {
    public final Telemetry telemetry;
    public final HomeLocation homeLocation;
    public final BatteryStatus battery;
    public final int changed;
    public final int kind;

    public DiagnosticsPanelRestart(Telemetry telemetry, HomeLocation homeLocation, BatteryStatus battery, int changed, int kind) {
        super(2);
        this.telemetry = telemetry;
        this.homeLocation = homeLocation;
        this.battery = battery;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // invoke's own changed argument is ignored; the captured flags are reused with bit 0 set,
        // e.g. 6 becomes 7, and pass through J.d_2.V. Only the composer comes from the caller.
        TelemetryComposables.renderDiagnosticsPanel(this.telemetry, this.homeLocation, this.battery, (J.r_2) composer, J.d_2.V(this.changed | 1));
        return Unit.INSTANCE;
    }
}
