/*
 * Captures all six renderValueRow inputs, text and defaults included, so the row can be drawn
 * again later unchanged.
 */
package telemetry.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Restart lambda of TelemetryComposables.renderValueRow: draws the row again with its captured arguments. */
public final class ValueRowRestart extends Lambda implements Function2 {
    public final String label;
    public final boolean active;
    public final long color;
    public final String text;
    public final int changed;
    public final int defaults;

    public ValueRowRestart(String label, boolean active, long color, String text, int changed, int defaults) {
        super(2);
        this.label = label;
        this.active = active;
        this.color = color;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only changed is altered, gaining bit 0 (e.g. 0 becomes 1) through J.d_2.V; defaults goes
        // back as captured, and invoke's own changed argument is ignored.
        TelemetryComposables.renderValueRow(this.label, this.active, this.color, this.text, (J.r_2) composer, J.d_2.V(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
