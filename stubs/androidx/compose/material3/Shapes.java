// Stand-in for material3's Shapes: small (G.L0_2 is its shrunk name).
package androidx.compose.material3;

import androidx.compose.foundation.shape.RoundedCornerShape;

public class Shapes {
    public final RoundedCornerShape small = new RoundedCornerShape(8);
}
