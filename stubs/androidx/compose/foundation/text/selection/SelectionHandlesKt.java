// Stand-in for Compose's SelectionHandleInfoKey (androidx.compose.foundation.text.selection.SelectionHandlesKt).
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class SelectionHandlesKt {
    private SelectionHandlesKt() {}

    public static final SemanticsPropertyKey SelectionHandleInfoKey = new SemanticsPropertyKey("SelectionHandleInfo");
}
