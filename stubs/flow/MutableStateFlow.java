// Stand-in: kotlinx MutableStateFlow under the name flow.MutableStateFlow; setValue(expect, value)
// is StateFlowImpl.updateState.
package flow;

public class MutableStateFlow extends W2.L_2 {
    public MutableStateFlow(Object value) { super(value); }

    public final boolean setValue(Object expect, Object value) { return m(expect, value); }
}
