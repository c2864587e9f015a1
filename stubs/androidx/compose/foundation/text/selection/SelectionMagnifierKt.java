// Stand-in for Compose's MagnifierSpringSpec (androidx.compose.foundation.text.selection.SelectionMagnifierKt).
package androidx.compose.foundation.text.selection;

import androidx.compose.animation.core.SpringSpec;

public final class SelectionMagnifierKt {
    private SelectionMagnifierKt() {}

    public static final SpringSpec MagnifierSpringSpec = new SpringSpec() {};
}
