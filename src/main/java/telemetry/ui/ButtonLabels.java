package telemetry.ui;

import G.r1_2;

/** A button's label that follows a Boolean state: what pressing it will do to the settings shown. */
public final class ButtonLabels extends K2.k_2 implements J2.f_2 {
    public final J.f0_2 state;
    public final int kind;

    public ButtonLabels(J.f0_2 state, int kind) {
        super(3);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object g(Object scope, Object composerArg, Object changed) {
        J.r_2 composer = (J.r_2) composerArg;
        r1_2.b((Boolean) this.state.getValue() ? "Hide settings" : "Settings", null, 0L, a.a_2.K(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
        return w2.l_2.a;
    }
}
