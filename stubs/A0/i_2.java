// Stand-in for Compose's Modifier.semantics (shrunk): a. The stand-in keeps no semantics tree, so the block is kept but not run.
package A0;

import androidx.compose.ui.ModifierChain;

public final class i_2 {
    private i_2() {}

    public static ModifierChain a(Object modifier, J2.c_2 properties) { return ModifierChain.of(modifier, "semantics"); }
}
