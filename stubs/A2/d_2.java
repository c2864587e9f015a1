// Stand-in: kotlin.coroutines.Continuation under the shrunk name A2.d_2 (o = getContext).
package A2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d_2 extends Continuation<Object> {
    default CoroutineContext o() { return getContext(); }

    /** The given continuation as a d_2: itself, or one that hands on to it. */
    static d_2 of(Continuation c) {
        if (c == null || c instanceof d_2) return (d_2) c;
        return new d_2() {
            public CoroutineContext getContext() { return c.getContext(); }
            public void resumeWith(Object result) { c.resumeWith(result); }
        };
    }
}
