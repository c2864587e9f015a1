// Stand-in: kotlinx.coroutines.flow.StateFlowKt (MutableStateFlow) under the name flow.StateFlows.
package flow;

public final class StateFlows {
    private StateFlows() {}

    public static MutableState mutableStateOf(Object value) { return new MutableState(value); }

    public static MutableStateFlow of(Object value) { return new MutableStateFlow(value); }
}
