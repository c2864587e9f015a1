// Stand-in: kotlin.jvm.internal.Ref.BooleanRef under the name runtime.MutableFlag.
package runtime;

public final class MutableFlag {
    public boolean value;
}
