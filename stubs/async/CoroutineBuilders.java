// Stand-in: kotlinx.coroutines top-level functions under the name async.CoroutineBuilders:
// SupervisorJob(), CoroutineScope(context), launch$default.
package async;

import T2.y_2;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ContextScope;

public final class CoroutineBuilders {
    private CoroutineBuilders() {}

    public static Job newSupervisorJob() { return y_2.b(); }

    public static ContextScope newScope(CoroutineContext context) { return y_2.a(context); }

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return y_2.q(scope, context, start, block, mask);
    }
}
