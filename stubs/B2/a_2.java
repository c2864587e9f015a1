// Stand-in: kotlin.coroutines.intrinsics.CoroutineSingletons under the shrunk name B2.a_2.
package B2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class a_2 {
    private a_2() {}

    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
