// Stand-in: kotlin.jvm.functions.Function2 under the shrunk name J2.e_2 (h = invoke).
package J2;

import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2<Object, Object, Object> {
    Object h(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) { return h(p1, p2); }
}
