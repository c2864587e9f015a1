// Stand-in: kotlinx.coroutines.BuildersKt (launch$default) under the name lib.coroutines.BuildersKt.
package lib.coroutines;

import T2.y_2;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class BuildersKt {
    private BuildersKt() {}

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return y_2.q(scope, context, start, block, mask);
    }
}
