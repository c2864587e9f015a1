// Stand-in for Compose's computeSizeForDefaultText under a renamed name: the size of one line of
// default text, packed (width high, height low). The stand-in lays no text out, so it is zero.
package selection;

public final class TextCacheKeys {
    private TextCacheKeys() {}

    public static long of(textstyle.TextStyle style, metrics.Density density, fonts.FontFamilyResolver resolver) { return 0L; }
}
