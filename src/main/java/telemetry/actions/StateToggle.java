package telemetry.actions;

/** Click action that flips a Boolean state (the settings toggles of the RTSP, KLV and CoT cards). */
public final class StateToggle extends K2.k_2 implements J2.a_2 {
    public final J.f0_2 state;
    public final int variant;

    public StateToggle(J.f0_2 state, int variant) {
        super(0);
        this.state = state;
        this.variant = variant;
    }

    @Override
    public final Object a() {
        state.setValue(!((Boolean) state.getValue()).booleanValue());
        return w2.l_2.a;
    }
}
