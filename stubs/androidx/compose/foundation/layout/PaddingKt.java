// Stand-in for Compose's PaddingKt, in the call shapes the tree uses (dp as numbers).
package androidx.compose.foundation.layout;

/**
 * Ignores the defaults mask; Compose would set masked sides to 0 dp.
 */
public final class PaddingKt {
    public static androidx.compose.ui.ModifierChain padding(Object m, float all) { return b_2.g(m, all); }
    public static androidx.compose.ui.ModifierChain padding(Object m, float horizontal, float vertical) { return b_2.h(m, horizontal, vertical); }
    public static androidx.compose.ui.ModifierChain padding(Object m, float start, float top, float end, float bottom, int defaults) {
        return b_2.j(m, start, top, end, bottom, defaults);
    }
    public static androidx.compose.ui.ModifierChain padding$default(Object m, float start, float top, float end, float bottom, int defaults) {
        return b_2.j(m, start, top, end, bottom, defaults);
    }
}
