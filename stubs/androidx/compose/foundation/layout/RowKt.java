// Stand-in for Compose's rowMeasurePolicy (androidx.compose.foundation.layout.RowKt).
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Ignores arrangement and alignment, unlike Compose.
 */
public final class RowKt {
    private RowKt() {}

    public static MeasurePolicy rowMeasurePolicy(Object arrangement, Object alignment, Object composer, int changed) { return MeasurePolicy.ROW; }
}
