// Stand-in for Compose's TextStyle (shrunk, R8-trimmed constructor): a plain value (colour, font size, letter spacing, line height).
package C0;

public final class L_2 implements textstyle.StyleSpec {
    public final long color, fontSize, letterSpacing, lineHeight;

    public L_2(long color, long fontSize, Object fontWeight, Object fontStyle, long letterSpacing, int textAlign, long lineHeight, int defaults) {
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
    }
}
