// Stand-in for the cache of Compose's text-field minimum size modifier under a renamed name: plain fields.
package selection;

public final class TextCache {
    public metrics.LayoutDirection layoutDirection;
    public metrics.Density density;
    public fonts.FontFamilyResolver fontFamilyResolver;
    public textstyle.TextStyle textStyle;
    public Object typeface;
    public long minSize;
}
