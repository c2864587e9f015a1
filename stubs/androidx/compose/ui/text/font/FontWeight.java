// Stand-in for Compose's FontWeight: a plain value, equal by weight, with the Normal, Bold and
// SemiBold constants (H0.k_2 is its shrunk name).
package androidx.compose.ui.text.font;

public class FontWeight {
    public static final FontWeight Normal = new FontWeight(400), Bold = new FontWeight(700), SemiBold = new FontWeight(600);
    public final int weight;

    /**
     * No range check; Compose's requires 1 to 1000.
     */
    public FontWeight(int weight) { this.weight = weight; }

    @Override public boolean equals(Object o) { return o instanceof FontWeight && ((FontWeight) o).weight == weight; }
    @Override public int hashCode() { return weight; }
}
