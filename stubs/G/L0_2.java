// Stand-in for material3's Shapes (shrunk): b is small.
package G;

public final class L0_2 extends androidx.compose.material3.Shapes {
    public final androidx.compose.foundation.shape.RoundedCornerShape b = small;
}
