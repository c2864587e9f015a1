// Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda under the name
// lib.kotlin.coroutines.internal.SuspendLambda; the subclasses declare create with the arguments
// swapped (completion first), so the real create(value, completion) hands on to it.
package lib.kotlin.coroutines.internal;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation completion) { super(arity, completion); }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public final Continuation create(Object value, Continuation completion) { return create(completion, value); }
}
