// Stand-in for Compose's Modifier.pointerInput (shrunk): a. The stand-in delivers no pointer input, so the block is kept but not run.
package n0;

import androidx.compose.ui.ModifierChain;

public final class z_2 {
    private z_2() {}

    public static ModifierChain a(Object modifier, Object key, Object block) { return ModifierChain.of(modifier, "pointerInput"); }
}
