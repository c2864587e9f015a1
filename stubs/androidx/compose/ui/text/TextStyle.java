// Stand-in for Compose's TextStyle: a plain value (its span style); C0.L_2, its shrunk name, adds
// colour, font size, letter spacing and line height.
package androidx.compose.ui.text;

/**
 * Equal only to itself, unlike Compose's.
 */
public class TextStyle {
    public final SpanStyle spanStyle;

    public TextStyle(SpanStyle spanStyle) { this.spanStyle = spanStyle; }
}
