// Stand-in for Compose's TextStyle (shrunk, R8-trimmed constructor): a plain value (colour, font size,
// weight, style, letter spacing, line height) that extends androidx.compose.ui.text.TextStyle.
package C0;

public final class L_2 extends androidx.compose.ui.text.TextStyle {
    public final long color, fontSize, letterSpacing, lineHeight;

    public L_2(long color, long fontSize, Object fontWeight, Object fontStyle, long letterSpacing, int textAlign, long lineHeight, int defaults) {
        super(new androidx.compose.ui.text.SpanStyle(null, (androidx.compose.ui.text.font.FontWeight) fontWeight, (androidx.compose.ui.text.font.FontStyle) fontStyle, null));
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
    }
}
