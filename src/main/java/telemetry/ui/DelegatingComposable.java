/*
 * Recomposition entry that calls a label, text and colour row again with the captured arguments.
 * It passes changed with its lowest bit set and mask unchanged. The incoming flags argument is
 * unboxed but not used.
 */
package telemetry.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Three label, text and colour renderers chosen by variant: 0 uses BridgeComponents.valueRow, and 1
 * and any other value use TelemetryComposables.renderLabeledText.
 */
public final class DelegatingComposable extends Lambda implements Function2 {
    public final int variant;
    public final String label;
    public final String text;
    public final long color;
    public final int changed;
    public final int mask;

    public DelegatingComposable(String label, String text, long color, int changed, int mask, int variant) {
        super(2);
        this.variant = variant;
        this.label = label;
        this.text = text;
        this.color = color;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                J.r_2 composer = (J.r_2) composerArg;
                ((Number) changedArg).intValue();
                // J.d_2.V receives changed with bit 0 forced on, so a stored changed of 6 is
                // passed as 7.
                int flags = J.d_2.V(changed | 1);
                // mask is passed through untouched as the last argument, and the same steps repeat
                // in the other cases.
                telemetry.components.BridgeComponents.valueRow(this.label, this.text, this.color, composer, flags, this.mask);
                return Unit.INSTANCE;
            case 1:
                J.r_2 composer2 = (J.r_2) composerArg;
                ((Number) changedArg).intValue();
                int flags2 = J.d_2.V(changed | 1);
                TelemetryComposables.renderLabeledText(this.label, this.text, this.color, composer2, flags2, this.mask);
                return Unit.INSTANCE;
            default:
                J.r_2 composer3 = (J.r_2) composerArg;
                ((Number) changedArg).intValue();
                int flags3 = J.d_2.V(changed | 1);
                TelemetryComposables.renderLabeledText(this.label, this.text, this.color, composer3, flags3, this.mask);
                return Unit.INSTANCE;
        }
    }
}
