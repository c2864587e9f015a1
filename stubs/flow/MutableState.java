// Stand-in: kotlinx MutableStateFlow (StateFlowImpl.updateState) under the name flow.MutableState.
package flow;

public class MutableState extends W2.L_2 {
    public MutableState(Object value) { super(value); }

    public final boolean updateState(Object expect, Object value) { return m(expect, value); }
}
