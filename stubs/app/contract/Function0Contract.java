// Stand-in: kotlin.jvm.functions.Function0 under the name app.contract.Function0Contract.
package app.contract;

import kotlin.jvm.functions.Function0;

public interface Function0Contract extends Function0<Object> {
}
