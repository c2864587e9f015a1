package telemetry.actions;

/** A click action that flips a Boolean state (the kinds are the cards that use it; each flips). */
public final class StateToggle extends K2.k_2 implements J2.a_2 {
    public final J.f0_2 state;
    public final int kind;

    public StateToggle(J.f0_2 state, int kind) {
        super(0);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.state.setValue(!(Boolean) this.state.getValue());
        return w2.l_2.a;
    }
}
