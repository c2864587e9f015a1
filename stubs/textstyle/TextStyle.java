// Stand-in for Compose's TextStyle under a renamed name: a plain value; C0.L_2 is the same value.
package textstyle;

public class TextStyle implements StyleSpec {
    public final SpanStyle spanStyle;

    public TextStyle(SpanStyle spanStyle) { this.spanStyle = spanStyle; }
}
