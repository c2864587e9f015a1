// Stand-in: kotlinx.coroutines top-level functions under the shrunk name T2.y_2: a = CoroutineScope(),
// b = SupervisorJob(), q = launch (with the default mask), o = CoroutineScope.isActive,
// n = CoroutineContext.isActive; hands on to kotlinx-coroutines.
package T2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;

public final class y_2 {
    private y_2() {}

    public static ContextScope a(CoroutineContext context) { return (ContextScope) CoroutineScopeKt.CoroutineScope(context); }

    public static CompletableJob b() { return SupervisorKt.SupervisorJob(null); }

    /** Mask bit 0: default context; bit 1: default start. */
    public static Job q(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }

    public static boolean o(CoroutineScope scope) { return CoroutineScopeKt.isActive(scope); }

    public static boolean n(CoroutineContext context) { return JobKt.isActive(context); }
}
