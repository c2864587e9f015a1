// Stand-in for Compose's merged semantics lambdas (shrunk; kind 4 is Image's contentDescription and
// role). The stand-in keeps no semantics tree, so it sets nothing.
package A0;

public final class k_2 implements J2.c_2 {
    public final int kind;

    public k_2(int kind) { this.kind = kind; }

    @Override public Object m(Object receiver) { return kotlin.Unit.INSTANCE; }
}
