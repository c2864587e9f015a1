// Stand-in for Compose's FontWeight under a renamed name: a plain value.
package font;

public class FontWeight {
    public static final FontWeight NORMAL = H0.k_2.j;
    public final int weight;

    public FontWeight(int weight) { this.weight = weight; }
}
