// Stand-in for Compose's FontFamily.Resolver under a renamed name: resolve gives a state holding the
// typeface. DEFAULT (LocalFontFamilyResolver's value) resolves every family to the platform default
// typeface in the asked weight and style.
package fonts;

import android.graphics.Typeface;

public interface FontResolver extends FontFamilyResolver {
    FontResolver DEFAULT = (family, weight, style, synthesis) ->
            new androidx.compose.runtime.SnapshotMutableState(Typeface.create(Typeface.DEFAULT, weight.weight, style == 1), false);

    Object resolve(FontFamily family, FontWeight weight, int style, int synthesis);
}
