// Stand-in: kotlin.jvm.functions.Function1 under the shrunk name J2.c_2 (m = invoke).
package J2;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1<Object, Object> {
    Object m(Object p1);

    @Override
    default Object invoke(Object p1) { return m(p1); }
}
