// Stand-in for Compose's computeSizeForDefaultText under a renamed name: the size of one line of
// default text, packed (width high, height low). The stand-in lays no text out, so it is zero.
package selection;

public final class TextCacheKeys {
    private TextCacheKeys() {}

    public static long of(androidx.compose.ui.text.TextStyle style, androidx.compose.ui.unit.DensityImpl density, androidx.compose.ui.text.font.FontFamily.Resolver resolver) { return 0L; }
}
