package app.textstyle;

import graphics.Brush;

/**
 * A text foreground is one of three cases: a solid color, a brush, or neither.
 */
public interface ForegroundStyle {
    long getColor();

    Brush getBrush();

    float getAlpha();
}
