// Stand-in for Compose's LayoutModifierKt (shrunk): b is Modifier.layout { }. The stand-in lays nothing out, so the block is kept but not run.
package androidx.compose.ui.layout;

import androidx.compose.ui.ModifierChain;

public final class a_2 {
    private a_2() {}

    /**
     * Ignores measureBlock; Compose's layout modifier runs it when measuring.
     */
    public static ModifierChain b(Object measureBlock) { return ModifierChain.of(null, "layout"); }
}
