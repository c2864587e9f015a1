// Stand-in for a Compose offset lambda under a renamed name (kind 0): given the Density, the IntOffset
// (0, the state's Dp in pixels), packed x high and y low.
package widgets;

import kotlin.jvm.functions.Function1;

public final class StateConsumer implements Function1 {
    public final androidx.compose.runtime.State state;
    public final int kind;

    public StateConsumer(androidx.compose.runtime.State state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override public Object invoke(Object density) {
        return (long) Math.round(((androidx.compose.ui.unit.Dp) state.getValue()).value * ((androidx.compose.ui.unit.DensityImpl) density).density) & 0xFFFFFFFFL;
    }
}
