// Stand-in: kotlin.jvm.internal.FunctionReferenceImpl (a bound function reference) under the name
// runtime.ListenerHost; the callers pass (arity, flags, owner, receiver, name, signature) and read
// the bound receiver. It extends the real Lambda, because javac cannot join the real
// FunctionReference's raw FunctionBase with the generic Function1 its subclasses implement.
package runtime;

public abstract class ListenerHost extends kotlin.jvm.internal.Lambda<Object> {
    protected final Object receiver;

    public ListenerHost(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity);
        this.receiver = receiver;
    }
}
