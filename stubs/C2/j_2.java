// Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda under the shrunk name C2.j_2. Subclasses
// override e (create, completion first) and p (invokeSuspend).
package C2;

import A2.d_2;
import kotlin.coroutines.Continuation;

public abstract class j_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements d_2 {
    public j_2(int arity, d_2 completion) { super(arity, completion); }

    public abstract d_2 e(d_2 completion, Object value);

    public abstract Object p(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) { return e(d_2.of(completion), value); }

    @Override
    protected final Object invokeSuspend(Object result) { return p(result); }
}
