// Stand-in for a restart lambda of Compose's context menu (shrunk): holds the call's arguments. The
// stand-in recomposes from the root, so it is kept but not run.
package s;

import kotlin.jvm.functions.Function0;

public final class a_2 {
    public final Object[] arguments;

    public a_2(o_2 state, Function0 onDismiss, V.q_2 modifier, Object contextMenuBuilder, int changed, int kind) {
        arguments = new Object[] {state, onDismiss, modifier, contextMenuBuilder, changed, kind};
    }
}
