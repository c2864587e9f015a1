package app.textstyle;

import graphics.Brush;
import graphics.Color;

/**
 * This shared singleton means there is no foreground. The NaN alpha and null brush mark that
 * absence.
 */
public final class UnspecifiedStyle implements ForegroundStyle {
    public static final UnspecifiedStyle INSTANCE = new UnspecifiedStyle();

    @Override
    public final long getColor() {
        int initialize = Color.initialize;
        return Color.unspecified;
    }

    @Override
    public final Brush getBrush() {
        return null;
    }

    @Override
    public final float getAlpha() {
        return Float.NaN;
    }
}
