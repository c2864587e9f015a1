// Stand-in for Compose's ContextMenuPopup (shrunk): c. The menu opens only from a pointer gesture,
// which the stand-in never delivers, so the popup records nothing.
package s;

import kotlin.jvm.functions.Function0;

public final class q_2 {
    private q_2() {}

    public static void c(h_2 positionProvider, Function0 onDismiss, V.q_2 modifier, Object contextMenuBuilder, J.r_2 composer, int changed) {}
}
