// Stand-in for Compose's text.intl.Locale under a renamed name: a plain value (the platform locale).
package textlocale;

public final class LocaleItem {
    public final java.util.Locale locale;

    public LocaleItem(java.util.Locale locale) { this.locale = locale; }
}
