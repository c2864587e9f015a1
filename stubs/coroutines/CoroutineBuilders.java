// Stand-in: kotlinx.coroutines top-level functions under the name coroutines.CoroutineBuilders:
// launch$default, CoroutineScope(context), SupervisorJob(), CoroutineScope.cancel$default.
package coroutines;

import T2.y_2;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScopeKt;
import java.util.concurrent.CancellationException;

public final class CoroutineBuilders {
    private CoroutineBuilders() {}

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return y_2.q(scope, context, start, block, mask);
    }

    public static CoroutineScope createScope(CoroutineContext context) { return y_2.a(context); }

    public static Job createSupervisorJob() { return y_2.b(); }

    public static void cancelScope(CoroutineScope scope, CancellationException cause) { CoroutineScopeKt.cancel(scope, cause); }
}
