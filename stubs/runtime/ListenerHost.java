// Stand-in: kotlin.jvm.internal.FunctionReferenceImpl under the name runtime.ListenerHost; the
// callers pass (arity, flags, owner, receiver, name, signature).
package runtime;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class ListenerHost extends FunctionReferenceImpl {
    public ListenerHost(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
