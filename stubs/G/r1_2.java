// Stand-in for material3's Text (shrunk, 21 arguments): records a Text element.
package G;

public final class r1_2 {
    /**
     * Only the string reaches the composer; colour, size, style, maxLines and overflow, which
     * material3's Text applies, are dropped.
     */
    public static void b(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily,
            long letterSpacing, Object decoration, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, Object style, Object composer, int changed, int changed1, int defaults) {
        ((androidx.compose.runtime.ComposerImpl) composer).text(text);
    }
}
