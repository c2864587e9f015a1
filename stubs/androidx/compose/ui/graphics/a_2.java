// Stand-in for Compose's Modifier.graphicsLayer$default (shrunk): b. The stand-in draws nothing, so it only names the element.
package androidx.compose.ui.graphics;

import androidx.compose.ui.ModifierChain;

public final class a_2 {
    private a_2() {}

    /**
     * Every argument but the modifier is ignored, unlike Compose's graphicsLayer, which applies
     * them when drawing.
     */
    public static ModifierChain b(V.q_2 modifier, float a, float b, graphics.K_2 shape, boolean clip, int defaults) {
        return ModifierChain.of(modifier, "graphicsLayer");
    }
}
