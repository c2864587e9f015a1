// Stand-in for Compose's animation helpers (shrunk): i is AnimationScope.updateState (the state takes the scope's value).
package q;

public final class d_2 {
    private d_2() {}

    /**
     * Only the value is copied; Compose also copies velocity, frame times and the running flag.
     */
    public static void i(k_2 scope, m_2 state) { state.i.setValue(scope.e.getValue()); }
}
