/*
 * Foreground style that paints with a shader brush plus its own alpha. It reports an unspecified
 * color, so callers must use the brush, and it compares by brush and alpha.
 */
package app.textstyle;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Brush;

public final class BrushStyle implements ForegroundStyle {
    public final ShaderBrush value;
    public final float alpha;

    public BrushStyle(ShaderBrush shaderBrush, float f) {
        this.value = shaderBrush;
        this.alpha = f;
    }

    /**
     * The color is always unspecified here, because the brush carries the paint.
     */
    @Override
    public final long getColor() {
        int initialize = Color.$stable;
        return Color.Unspecified;
    }

    @Override
    public final Brush getBrush() {
        return this.value;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrushStyle)) {
            return false;
        }
        BrushStyle brushStyle = (BrushStyle) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Float.hashCode, which hashCode uses.
        return Intrinsics.areEqual(this.value, brushStyle.value) && Float.compare(this.alpha, brushStyle.alpha) == 0;
    }

    @Override
    public final int hashCode() {
        // Hash is brush hash times 31 plus the alpha hash. Both fields take part, matching equals.
        return Float.hashCode(this.alpha) + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("BrushStyle(value=").append(this.value).append(", alpha=").append(this.alpha).append(')').toString();
    }
}
