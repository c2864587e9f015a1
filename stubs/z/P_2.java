// Stand-in for Compose's LegacyTextFieldState (shrunk): b() hasFocus, d the edit processor, t
// onValueChange, u onImeActionPerformed, e the current input session.
package z;

public final class P_2 {
    private final boolean hasFocus;
    public final Object d, t, u;
    public I0.E e;

    public P_2(boolean hasFocus, Object processor, Object onValueChange, Object onImeActionPerformed) {
        this.hasFocus = hasFocus;
        d = processor;
        t = onValueChange;
        u = onImeActionPerformed;
    }

    public boolean b() { return hasFocus; }
}
