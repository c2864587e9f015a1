/*
 * Reads the captured Boolean each time it is drawn, picks one of two strings by variant and passes
 * the result to G.r1_2.b with a.a_2.K(11).
 */
package telemetry.ui;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Button label bodies that follow a Boolean state: 1 the port settings toggle, 2 the KLV card's
 * settings, 3 the CoT profile toggle, 5 and 6 the diagnostics buttons (busy while the state is true).
 */
public final class ButtonLabels extends Lambda implements Function3 {
    public final J.f0_2 state;
    public final int variant;

    public ButtonLabels(J.f0_2 state, int variant) {
        super(3);
        this.state = state;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        // The state must hold a non-null Boolean; unboxing a null throws.
        boolean on = ((Boolean) state.getValue()).booleanValue();
        String label;
        // Variant 1 and any value without a case, for example 4 or 7, share the default Port label
        // pair.
        switch (variant) {
            case 2: label = on ? "Hide settings" : "Settings"; break;
            case 3: label = on ? "Hide profile" : "Edit profile"; break;
            case 5: label = on ? "Working…" : "Report an issue"; break;
            case 6: label = on ? "Working…" : "Save logcat"; break;
            default: label = on ? "Hide port" : "Port"; break;
        }
        G.r1_2.b(label, null, 0L, a.a_2.K(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (J.r_2) composerArg, 3072, 0, 131062);
        return Unit.INSTANCE;
    }
}
