// Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda under the name runtime.SuspendLambda
// (create with the arguments swapped, as lib.kotlin.coroutines.internal.SuspendLambda).
package runtime;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends lib.kotlin.coroutines.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) { super(arity, completion); }
}
