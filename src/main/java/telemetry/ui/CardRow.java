/*
 * Holds every argument of one BridgeComponents.switchCard call so that the call can be replayed
 * later with a new composer. It captures the strings, color, enabled flag, both callbacks, and the
 * change and defaults ints, and forwards them unchanged except for the change value.
 */
package telemetry.ui;

import telemetry.components.BridgeComponents;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Two-argument form (composer, changed), so super(2) matches invoke. It calls
 * BridgeComponents.switchCard again with the captured values.
 */
public final class CardRow extends Lambda implements Function2 {
    public final String caption;
    public final long color;
    public final String subtitle;
    public final String description;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public CardRow(String caption, long color, String subtitle, String description, boolean enabled, Function1 onClick, Function3 content, int changed, int defaults) {
        super(2);
        this.caption = caption;
        this.color = color;
        this.subtitle = subtitle;
        this.description = description;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        J.r_2 composer = (J.r_2) composerArg;
        ((Number) changedArg).intValue();
        // changed | 1 sets bit 0 before J.d_2.V is applied. For example, a captured changed of 6
        // enters as 7.
        int updatedChanged = J.d_2.V(this.changed | 1);
        BridgeComponents.switchCard(this.caption, this.color, this.subtitle, this.description, this.enabled, this.onClick, this.content, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
