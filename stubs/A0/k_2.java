// Stand-in for Compose's merged semantics lambdas (shrunk; kind 4 is Image's contentDescription and
// role). The stand-in keeps no semantics tree, so it sets nothing.
package A0;

import kotlin.jvm.functions.Function1;

public final class k_2 implements Function1 {
    public final int kind;

    public k_2(int kind) { this.kind = kind; }

    @Override public Object invoke(Object receiver) { return kotlin.Unit.INSTANCE; }
}
