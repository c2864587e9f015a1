// Stand-in for Compose's LocalDensity, LocalFontFamilyResolver and LocalLayoutDirection
// (androidx.compose.ui.platform.CompositionLocalsKt): nothing provides them, so each gives its
// default, read from the Activity's resources; the font family resolver resolves every family to
// the platform default typeface in the asked weight and style.
package androidx.compose.ui.platform;

import android.graphics.Typeface;
import android.view.View;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutableState;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.DensityImpl;
import androidx.compose.ui.unit.LayoutDirection;

public final class CompositionLocalsKt {
    private CompositionLocalsKt() {}

    /**
     * Compose's default throws when nothing provides it; this one reads the density and font scale
     * from resources.
     */
    public static final ProvidableCompositionLocal LocalDensity = new ProvidableCompositionLocal(context ->
            new DensityImpl(context.getResources().getDisplayMetrics().density, context.getResources().getConfiguration().fontScale));
    /**
     * Ignores family and synthesis; style 1 asks for italic.
     */
    public static final ProvidableCompositionLocal LocalFontFamilyResolver = new ProvidableCompositionLocal(context ->
            (FontFamily.Resolver) (family, weight, style, synthesis) -> new SnapshotMutableState(Typeface.create(Typeface.DEFAULT, weight.weight, style == 1), false));
    public static final ProvidableCompositionLocal LocalLayoutDirection = new ProvidableCompositionLocal(context ->
            context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr);
}
