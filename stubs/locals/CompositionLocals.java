// Stand-in for Compose's LocalDensity, LocalFontFamilyResolver and LocalLayoutDirection under a
// renamed name: nothing provides them, so each gives its default, read from the Activity's resources.
package locals;

import android.view.View;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class CompositionLocals {
    private CompositionLocals() {}

    public static final ProvidableCompositionLocal LocalDensity = new ProvidableCompositionLocal(context ->
            new metrics.Density(context.getResources().getDisplayMetrics().density, context.getResources().getConfiguration().fontScale));
    public static final ProvidableCompositionLocal LocalFontFamilyResolver = new ProvidableCompositionLocal(context -> fonts.FontResolver.DEFAULT);
    public static final ProvidableCompositionLocal LocalLayoutDirection = new ProvidableCompositionLocal(context ->
            context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? metrics.LayoutDirection.Rtl : metrics.LayoutDirection.Ltr);
}
