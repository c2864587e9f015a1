// Stand-in: kotlin.jvm.internal.Lambda under the name base.LambdaBase.
package base;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) { super(arity); }
}
