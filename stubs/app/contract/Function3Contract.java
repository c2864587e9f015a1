// Stand-in: kotlin.jvm.functions.Function3 under the name app.contract.Function3Contract.
package app.contract;

import kotlin.jvm.functions.Function3;

public interface Function3Contract extends Function3<Object, Object, Object, Object> {
}
