// Stand-in for Compose's FontWeight (shrunk): j Normal, l Bold, m SemiBold.
package H0;

public class k_2 extends androidx.compose.ui.text.font.FontWeight {
    public static final k_2 j = new k_2(400), l = new k_2(700), m = new k_2(600);

    public k_2(int weight) { super(weight); }
}
