// Stand-in for Compose's text.intl.Locale: a plain value (the platform locale).
package androidx.compose.ui.text.intl;

public final class Locale {
    public final java.util.Locale platformLocale;

    public Locale(java.util.Locale platformLocale) { this.platformLocale = platformLocale; }
}
