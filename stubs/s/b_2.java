// Stand-in for a restart lambda of Compose's ContextMenuArea (shrunk): holds the call's arguments. The
// stand-in recomposes from the root, so it is kept but not run.
package s;

import kotlin.jvm.functions.Function0;

public final class b_2 {
    public final Object[] arguments;

    public b_2(o_2 state, Function0 onDismiss, Object contextMenuBuilder, V.q_2 modifier, boolean enabled, R.a_2 content, int changed) {
        arguments = new Object[] {state, onDismiss, contextMenuBuilder, modifier, enabled, content, changed};
    }
}
