// Stand-in: kotlin.jvm.functions.Function3 under the name functions.Function3Contract.
package functions;

import kotlin.jvm.functions.Function3;

public interface Function3Contract extends Function3<Object, Object, Object, Object> {
}
