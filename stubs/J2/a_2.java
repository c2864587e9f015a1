// Stand-in: kotlin.jvm.functions.Function0 under the shrunk name J2.a_2 (a = invoke).
package J2;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() { return a(); }
}
