// Stand-in for merged Compose runtime statics (shrunk): V updateChangedFlags, H invalidApplier, S Updater.set, v/u collectAsState, M a CompositionLocalMap read.
package J;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotMutableState;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class d_2 {
    public static int V(int flags) { return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags); }

    public static void H() { throw new IllegalStateException("Invalid applier"); }

    public static void S(r_2 composer, t0.d_2 setter, Object value) { ((ComposerImpl) composer).apply(setter, value); }

    public static SnapshotMutableState v(StateFlow<?> flow, r_2 composer) { return ((ComposerImpl) composer).collectAsState(flow, flow.getValue()); }

    /**
     * The context is ignored, while Compose's collectAsState collects the flow within that
     * coroutine context.
     */
    public static SnapshotMutableState u(Flow<?> flow, Object initial, Object context, r_2 composer, int changed, int defaults) {
        return ((ComposerImpl) composer).collectAsState(flow, initial);
    }

    public static Object M(R.e_2 map, t0_2 local) { return ((androidx.activity.compose.ComposeHost) map).read(local); }
}
