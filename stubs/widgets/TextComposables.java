// Stand-in for material3's Text under a renamed name.
package widgets;

public final class TextComposables {
    public static void Text(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight, Object fontFamily,
            long letterSpacing, Object decoration, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, Object style, Object composer, int changed, int changed1, int defaults) {
        ((androidx.compose.runtime.ComposerImpl) composer).text(text);
    }
}
