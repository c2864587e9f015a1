/*
 * Foreground style for a single solid color. It has no brush and takes its alpha from the color
 * value itself.
 */
package app.textstyle;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

public final class ColorStyle implements ForegroundStyle {
    public final long value;

    public ColorStyle(long j) {
        this.value = j;
        // The value 16 is rejected; the message points callers to the unspecified style instead.
        if (j == 16L) {
            throw new IllegalArgumentException("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.".toString());
        }
    }

    @Override
    public final long getColor() {
        return this.value;
    }

    @Override
    public final Brush getBrush() {
        // No brush, so callers must draw with the color.
        return null;
    }

    @Override
    public final float getAlpha() {
        // Alpha is read from the packed color, not stored separately.
        return Color.getAlpha(this.value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorStyle)) {
            return false;
        }
        return Color.equals(this.value, ((ColorStyle) other).value);
    }

    @Override
    public final int hashCode() {
        int initialize = Color.$stable;
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "ColorStyle(value=" + ((Object) Color.toString(this.value)) + ')';
    }
}
