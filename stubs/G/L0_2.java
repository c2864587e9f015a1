// Stand-in for material3's Shapes (shrunk): b.
package G;

public final class L0_2 extends app.material.ColorScheme {
    public final androidx.compose.foundation.shape.RoundedCornerShape b = smallShape;
}
