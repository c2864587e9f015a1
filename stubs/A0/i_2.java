// Stand-in for Compose's Modifier.semantics (shrunk): a. The stand-in keeps no semantics tree, so the block is kept but not run.
package A0;

import androidx.compose.ui.ModifierChain;
import kotlin.jvm.functions.Function1;

public final class i_2 {
    private i_2() {}

    /**
     * The properties block is dropped here, while Compose applies it to the node's semantics.
     */
    public static ModifierChain a(Object modifier, Function1 properties) { return ModifierChain.of(modifier, "semantics"); }
}
