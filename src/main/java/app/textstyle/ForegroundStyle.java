/*
 * Common view of a text foreground as a color, an optional brush and an alpha.
 */
package app.textstyle;

import androidx.compose.ui.graphics.Brush;

public interface ForegroundStyle {
    long getColor();

    Brush getBrush();

    float getAlpha();
}
