// Stand-in: kotlin.ResultKt under the shrunk name W1.t0_2 (m = createFailure, K = throwOnFailure).
package W1;

import kotlin.ResultKt;

public final class t0_2 {
    private t0_2() {}

    public static Object m(Throwable exception) { return ResultKt.createFailure(exception); }
    public static void K(Object result) { ResultKt.throwOnFailure(result); }
}
