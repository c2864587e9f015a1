/*
 * Each call reads the captured state, unboxes it and writes back its negation, so two clicks
 * restore the starting value.
 */
package telemetry.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Click action that flips a Boolean state (the settings toggles of the RTSP, KLV and CoT cards). */
public final class StateToggle extends Lambda implements Function0 {
    public final J.f0_2 state;
    public final int variant;

    public StateToggle(J.f0_2 state, int variant) {
        super(0);
        this.state = state;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // A null state value would throw on unboxing, so the state has to start as a Boolean.
        state.setValue(!((Boolean) state.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}
