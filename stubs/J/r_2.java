// Stand-in for Compose's ComposerImpl under its shrunk name; the one composer is
// androidx.compose.runtime.ComposerImpl. P = compoundKeyHash, O = inserting, a_3 = applier.
package J;

public abstract class r_2 {
    public int P;
    public boolean O;
    public Object a_3;

    public abstract void U(int key);
    public abstract w0_2 s();
    public abstract void T(int key);
    public abstract void S(int key);
    public abstract void q(boolean isNode);
    public abstract boolean g(Object value);
    public abstract boolean i(Object value);
    public abstract boolean h(boolean value);
    public abstract boolean f(long value);
    public abstract boolean y();
    public abstract void N();
    public abstract Object I();
    public abstract void b0(Object value);
    public abstract r0_2 n();
    public abstract void V();
    public abstract void m(Object factory);
    public abstract void e0();
    public abstract Object l(Object local);
}
