// Stand-in for Compose's Modifier.paint (shrunk): d. The stand-in draws nothing, so it only names the element.
package androidx.compose.ui.draw;

import androidx.compose.ui.ModifierChain;

public final class a_2 {
    private a_2() {}

    /**
     * Every argument but the modifier is ignored, unlike Compose's paint, which draws the painter.
     */
    public static ModifierChain d(float alpha, int defaults, V.d_2 alignment, V.q_2 modifier, c0.k_2 colorFilter, g0.b_2 painter, r0.J_2 contentScale) {
        return ModifierChain.of(modifier, "paint");
    }
}
