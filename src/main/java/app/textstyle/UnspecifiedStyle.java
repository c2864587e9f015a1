/*
 * Singleton foreground with no color, no brush and a NaN alpha.
 */
package app.textstyle;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Brush;

public final class UnspecifiedStyle implements ForegroundStyle {
    public static final UnspecifiedStyle INSTANCE = new UnspecifiedStyle();

    @Override
    public final long getColor() {
        int initialize = Color.$stable;
        return Color.Unspecified;
    }

    @Override
    public final Brush getBrush() {
        return null;
    }

    @Override
    public final float getAlpha() {
        // NaN makes every comparison false, so any alpha check against this value fails.
        return Float.NaN;
    }
}
