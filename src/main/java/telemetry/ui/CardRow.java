package telemetry.ui;

import telemetry.components.BridgeComponents;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Two-argument form (composer, changed), so super(2) matches h. It calls
 * BridgeComponents.switchCard again with the captured values.
 */
public final class CardRow extends Lambda implements Function2 {
    public final String $title;
    public final long $color;
    public final String $subtitle;
    public final String $caption;
    public final boolean $enabled;
    public final Function1 $onClick;
    public final Function3 $content;
    public final int $changedBits;
    public final int $extraBits;

    public CardRow(String title, long color, String subtitle, String caption, boolean enabled, Function1 onClick, Function3 content, int changedBits, int extraBits) {
        super(2);
        this.$title = title;
        this.$color = color;
        this.$subtitle = subtitle;
        this.$caption = caption;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$content = content;
        this.$changedBits = changedBits;
        this.$extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        J.r_2 composer = (J.r_2) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on before J.d_2.V converts the flags.
        int updatedChanged = J.d_2.V(this.$changedBits | 1);
        Function3 content = this.$content;
        int extraBits = this.$extraBits;
        BridgeComponents.switchCard(this.$title, this.$color, this.$subtitle, this.$caption, this.$enabled, this.$onClick, content, composer, updatedChanged, extraBits);
        return Unit.INSTANCE;
    }
}
