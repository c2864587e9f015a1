// Stand-in: kotlinx MutableStateFlow (StateFlowImpl) under the shrunk name W2.L_2; the same thing
// as flow.MutableStateFlow, which it extends. m = updateState (a null expect sets),
// k = compareAndSet.
package W2;

public class L_2 extends flow.MutableStateFlow {
    public L_2(Object value) { super(value); }

    public final boolean m(Object expect, Object value) { return setValue(expect, value); }

    public final boolean k(Object expect, Object value) { return compareAndSet(expect, value); }
}
