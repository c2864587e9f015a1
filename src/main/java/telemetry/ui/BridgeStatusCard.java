/*
 * Card body lambda that draws an optional URL row and client count tag, then a button that flips
 * the formVisible state. While that state reads true, it also draws a nested card whose content is
 * a RtspWarningCard. The click handler is cached through the composer, so one StateToggle is
 * reused across invocations until it has to be rebuilt. Every field is captured at construction
 * and only read in invoke.
 */
package telemetry.ui;

import G.D0_2;
import telemetry.actions.StateToggle;
import telemetry.components.BridgeComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BridgeStatusCard extends Lambda implements Function3 {
    public final boolean showUrl;
    public final String url;
    public final int changed;
    public final int clientCount;
    public final J.f0_2 formVisible;
    public final String value;
    public final Function1 onValueChange;
    public final int changed1;

    public BridgeStatusCard(boolean showUrl, String url, int changed, int clientCount, J.f0_2 formVisible, String value, Function1 onValueChange, int changed1) {
        super(3);
        this.showUrl = showUrl;
        this.url = url;
        this.changed = changed;
        this.clientCount = clientCount;
        this.formVisible = formVisible;
        this.value = value;
        this.onValueChange = onValueChange;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        v.t_2 cardScope = (v.t_2) scopeArg;
        J.r_2 composer = (J.r_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$BridgeCard");
        // When the flag bits masked by 81 equal 16 and composer.y() returns true, only
        // composer.N() runs and nothing below is drawn.
        if ((intValue & 81) == 16 && composer.y()) {
            composer.N();
        } else {
            // composer.T with this key and composer.q(false) bracket the conditional URL and
            // client rows, so the two calls must stay paired around them.
            composer.T(1723313819);
            // The URL row needs showUrl and StringsKt.isBlank(url) false. A clientCount of zero or below
            // omits the client line.
            if (this.showUrl && !StringsKt.isBlank(this.url)) {
                // The flag argument is bits 24 and up of changed, masked to 112 and ORed with 390;
                // for changed = 0x10000000 that is (16 & 112) | 390 = 406.
                BridgeComponents.valueRow("URL", this.url, graphics.G_2.d(4283215696L), composer, ((this.changed >> 24) & 112) | 390, 0);
                int clients = this.clientCount;
                if (clients > 0) {
                    // The tag text is the count followed by " connected", so clientCount 3 gives
                    // "3 connected".
                    BridgeComponents.tagRow("Clients", clients + " connected", graphics.G_2.d(4283215696L), composer, 390);
                }
            }
            composer.q(false);
            J.f0_2 state = this.formVisible;
            boolean changedState = composer.g(state);
            Object toggle = composer.I();
            // A new StateToggle over state with argument 8 is built and stored with composer.b0
            // only when composer.g(state) is true or composer.I() returns J.m_2.a; otherwise the
            // stored toggle is reused, so the button keeps the same handler object.
            if (changedState || toggle == J.m_2.a) {
                toggle = new StateToggle(state, 8);
                composer.b0(toggle);
            }
            float f = 0;
            // The four zero values make up the v.B_2 passed to the button, and its label comes
            // from ButtonLabels over the same state with argument 2.
            D0_2.g((Function0) toggle, null, false, null, null, null, null, new v.B_2(f, f, f, f), null, R.b_2.b(-654722293, composer, new ButtonLabels(state, 2)), composer, 817889280, 382);
            // state is read on every invocation, so the nested card follows each toggle click.
            // showUrl is passed as RtspWarningCard's readOnly flag, which disables its text field
            // whenever the URL row is allowed.
            if (((Boolean) state.getValue()).booleanValue()) {
                D0_2.c(null, null, D0_2.h(graphics.G_2.d(4280033576L), composer, 6), null, null, R.b_2.b(953743780, composer, new RtspWarningCard(this.showUrl, this.value, this.onValueChange, this.changed, this.changed1)), composer, 196608, 27);
            }
        }
        return Unit.INSTANCE;
    }
}
