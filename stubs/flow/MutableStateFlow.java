// Stand-in: kotlinx MutableStateFlow (StateFlowImpl) under the name flow.MutableStateFlow; hands
// every call on to a real MutableStateFlow. setValue(expect, value) is updateState (a null expect
// sets). W2.L_2 and flow.MutableState are the same thing under shrunk names and extend this class.
package flow;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class MutableStateFlow implements kotlinx.coroutines.flow.MutableStateFlow {
    public final kotlinx.coroutines.flow.MutableStateFlow flow;

    public MutableStateFlow(Object value) { this.flow = StateFlowKt.MutableStateFlow(value); }

    public final boolean setValue(Object expect, Object value) {
        if (expect != null) return flow.compareAndSet(expect, value);
        flow.setValue(value);
        return true;
    }

    @Override public Object getValue() { return flow.getValue(); }
    @Override public void setValue(Object value) { flow.setValue(value); }
    @Override public boolean compareAndSet(Object expect, Object value) { return flow.compareAndSet(expect, value); }
    @Override public Object emit(Object value, Continuation continuation) { return flow.emit(value, continuation); }
    @Override public boolean tryEmit(Object value) { return flow.tryEmit(value); }
    @Override public StateFlow getSubscriptionCount() { return flow.getSubscriptionCount(); }
    @Override public void resetReplayCache() { flow.resetReplayCache(); }
    @Override public List getReplayCache() { return flow.getReplayCache(); }
    @Override public Object collect(FlowCollector collector, Continuation continuation) { return flow.collect(collector, continuation); }
}
