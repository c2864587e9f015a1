// Stand-in: kotlin.jvm.functions.Function1 under the name functions.Consumer.
package functions;

import kotlin.jvm.functions.Function1;

public interface Consumer extends Function1<Object, Object> {
}
