// Stand-in: kotlin.jvm.internal.Lambda under the name app.util.LambdaBase.
package app.util;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) { super(arity); }
}
