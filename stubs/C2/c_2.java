// Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl under the shrunk name C2.c_2
// (p = invokeSuspend).
package C2;

import A2.d_2;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements d_2 {
    public c_2(d_2 completion) { super(completion); }

    public abstract Object p(Object result);

    @Override
    protected final Object invokeSuspend(Object result) { return p(result); }
}
