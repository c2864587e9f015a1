// Stand-in for material3's Shapes under a renamed name: smallShape.
package material;

public class ShapeSet {
    public final androidx.compose.foundation.shape.RoundedCornerShape smallShape = new androidx.compose.foundation.shape.RoundedCornerShape(8);
}
