/*
 * Holds five fixed arrays of attribute resource ids, filled once by the static initializer and not
 * written again by this class, though the array contents stay mutable. borderAttrs and
 * dimensionAttrs both start with the same id, 16843173.
 */
package app.res;

public abstract class AttrIds {
    public static final int[] dimensionAttrs;

    public static final int[] layoutAttrs;
    public static final int[] borderAttrs;

    public static final int[] textAttrs;
    public static final int[] paddingAttrs;

    static {
        dimensionAttrs = new int[]{16843173, 16843551, 16844359, 2130903080, 2130903541};
        layoutAttrs = new int[]{2130903449, 2130903450, 2130903451, 2130903452, 2130903453, 2130903454, 2130903455, 2130903456};
        textAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903447, 2130903457, 2130903458, 2130903459, 2130904017};
        paddingAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        borderAttrs = new int[]{16843173, 16844052};
    }
}
