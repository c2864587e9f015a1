// Stand-in for Compose's RowScope; weight, in the static form the tree calls, is v.H_2's.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ModifierChain;

public interface RowScope {
    static Modifier weight(float weight) { return (ModifierChain) v.H_2.a(weight); }
}
