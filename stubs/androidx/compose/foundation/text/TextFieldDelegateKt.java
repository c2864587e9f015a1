// Stand-in for Compose's computeSizeForDefaultText (androidx.compose.foundation.text.TextFieldDelegateKt):
// the size of one line of default text, packed (width high, height low). The stand-in lays no text
// out, so it is zero.
package androidx.compose.foundation.text;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.DensityImpl;

public final class TextFieldDelegateKt {
    private TextFieldDelegateKt() {}

    public static long computeSizeForDefaultText(TextStyle style, DensityImpl density, FontFamily.Resolver fontFamilyResolver) { return 0L; }
}
