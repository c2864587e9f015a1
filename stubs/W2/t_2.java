// Stand-in: kotlinx ReadonlyStateFlow (asStateFlow) under the shrunk name W2.t_2; h is the wrapped
// flow, and every call hands on to it.
package W2;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public class t_2 implements StateFlow {
    public final StateFlow h;

    public t_2(StateFlow flow) { this.h = flow; }

    @Override public Object getValue() { return h.getValue(); }
    @Override public List getReplayCache() { return h.getReplayCache(); }
    @Override public Object collect(FlowCollector collector, Continuation continuation) { return h.collect(collector, continuation); }
}
