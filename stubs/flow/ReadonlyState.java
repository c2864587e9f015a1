// Stand-in: kotlinx ReadonlyStateFlow (asStateFlow) under the name flow.ReadonlyState.
package flow;

public class ReadonlyState extends W2.t_2 {
    public ReadonlyState(MutableState flow) { super(flow); }
}
