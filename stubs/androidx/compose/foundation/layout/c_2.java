// Stand-in for Compose's SizeKt (shrunk): a fillMaxWidth, b fillMaxSize, c height, g size, k width, m wrapContentHeight.
package androidx.compose.foundation.layout;

import androidx.compose.ui.ModifierChain;

public final class c_2 {
    public static final ModifierChain a = ModifierChain.of(null, "fillMaxWidth"), b = ModifierChain.of(null, "fillMaxSize");
    public static ModifierChain c(Object m, float height) { return ModifierChain.of(m, "height(" + height + ")"); }
    public static ModifierChain g(Object m, float size) { return ModifierChain.of(m, "size(" + size + ")"); }
    public static ModifierChain k(Object m, float width) { return ModifierChain.of(m, "width(" + width + ")"); }
    public static ModifierChain m(Object m, Object align) { return ModifierChain.of(m, "wrapContentHeight(" + align + ")"); }
}
