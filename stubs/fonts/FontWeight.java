// Stand-in for Compose's FontWeight under a renamed name; the same value as font.FontWeight.
package fonts;

public class FontWeight extends font.FontWeight {
    public static final FontWeight NORMAL = new FontWeight(400);

    public FontWeight(int weight) { super(weight); }
}
