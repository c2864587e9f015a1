// Stand-in for Compose foundation's ScrollKt: verticalScroll (a modifier element) and
// rememberScrollState (a remembered state of the scroll position), in the forms the tree calls.
package androidx.compose.foundation;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotMutableState;
import androidx.compose.ui.ModifierChain;

/**
 * Compose's rememberScrollState gives a saveable ScrollState; this stub gives a plain state
 * holding 0.
 */
public final class ScrollKt {
    private ScrollKt() {}

    public static ModifierChain verticalScroll(Object modifier, Object scrollState) { return ModifierChain.of(modifier, "verticalScroll"); }

    public static Object rememberScrollState(J.r_2 composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == J.m_2.a) {
            remembered = new SnapshotMutableState(0, false);
            c.updateRememberedValue(remembered);
        }
        return remembered;
    }
}
