/*
 * Card body that, given a scope, composer and change flags, adds a full-width button wired to
 * onSendPing only while connected is true, and otherwise adds nothing. All three values are fixed
 * at construction, so a new connection state needs a new instance.
 */
package telemetry.ui;

import G.D0_2;

import androidx.compose.foundation.layout.FillElement;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BridgeCardSection extends Lambda implements Function3 {
    public final boolean connected;
    public final Function0 onSendPing;
    public final int changedBits;

    public BridgeCardSection(boolean connected, Function0 onSendPing, int changedBits) {
        super(3);
        this.connected = connected;
        this.onSendPing = onSendPing;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        v.t_2 cardScope = (v.t_2) scopeArg;
        J.r_2 composer = (J.r_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$BridgeCard");
        // When changed & 81 equals 16 and composer.y() returns true, only composer.N() runs and no
        // button is emitted, even while connected.
        if ((changed & 81) == 16 && composer.y()) {
            composer.N();
        } else if (this.connected) {
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            v.B_2 contentPadding = new v.B_2(8, 8, 8, 8);
            // Bits 25–27 of changedBits become bits 1–3 of the flags passed on. For example,
            // changedBits = 1 << 25 gives ((1 << 25) >> 24) & 14 = 2.
            D0_2.b(this.onSendPing, fillWidth, false, null, null, null, null, contentPadding, null, CardContents.buttonContent, composer, ((this.changedBits >> 24) & 14) | 817889328, 380);
        }
        return Unit.INSTANCE;
    }
}
