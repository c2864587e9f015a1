// Stand-in for Compose's columnMeasurePolicy (androidx.compose.foundation.layout.ColumnKt).
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Ignores arrangement and alignment, unlike Compose.
 */
public final class ColumnKt {
    private ColumnKt() {}

    public static MeasurePolicy columnMeasurePolicy(Object arrangement, Object alignment, Object composer, int changed) { return MeasurePolicy.COLUMN; }
}
