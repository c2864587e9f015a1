// Stand-in for Compose's AnnotatedString (shrunk): the text, spans dropped.
package C0;

public final class g_2 {
    public final String text;

    public g_2(String text, Object spans, int defaults) { this.text = text; }

    @Override public String toString() { return text; }
}
