// Stand-in for material3's Shapes under a renamed name (read through LocalShapes): shape.
package app.material;

public class ColorScheme extends material.ShapeSet {
    public final androidx.compose.foundation.shape.RoundedCornerShape shape = smallShape;
}
