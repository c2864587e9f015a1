// Stand-in for Compose's PaddingKt (shrunk): padding forms, and e the offset modifier.
package androidx.compose.foundation.layout;

import androidx.compose.ui.ModifierChain;

/**
 * j ignores the defaults mask, which in Compose sets masked sides to 0 dp.
 */
public final class b_2 {
    public static ModifierChain g(Object m, float all) { return ModifierChain.of(m, "padding(" + all + ")"); }
    public static ModifierChain h(Object m, float horizontal, float vertical) { return ModifierChain.of(m, "padding(" + horizontal + ", " + vertical + ")"); }
    public static ModifierChain i(Object m, float horizontal, float vertical, int defaults) { return h(m, horizontal, vertical); }
    public static ModifierChain j(Object m, float start, float top, float end, float bottom, int defaults) {
        return ModifierChain.of(m, "padding(" + start + ", " + top + ", " + end + ", " + bottom + ")");
    }
    public static ModifierChain e(Object m, Object offset) { return ModifierChain.of(m, "offset"); }
}
