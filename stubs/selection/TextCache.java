// Stand-in for the cache of Compose's text-field minimum size modifier under a renamed name: plain fields.
package selection;

public final class TextCache {
    public androidx.compose.ui.unit.LayoutDirection layoutDirection;
    public androidx.compose.ui.unit.DensityImpl density;
    public androidx.compose.ui.text.font.FontFamily.Resolver fontFamilyResolver;
    public androidx.compose.ui.text.TextStyle textStyle;
    public Object typeface;
    public long minSize;
}
