// Stand-in for Compose's FontFamily: a plain value (H0.m_2, its shrunk name, is a named one), with
// Monospace and the Resolver type.
package androidx.compose.ui.text.font;

public class FontFamily {
    public static final FontFamily Monospace = new H0.m_2("Monospace");

    /**
     * Compose's FontFamily.Resolver: resolve gives a state holding the typeface. LocalFontFamilyResolver's
     * value resolves every family to the platform default typeface in the asked weight and style.
     */
    public interface Resolver {
        Object resolve(FontFamily family, FontWeight weight, int style, int synthesis);
    }
}
