// Stand-in for Compose's SolidColor (shrunk): a plain value.
package graphics;

import androidx.compose.ui.graphics.Brush;

public final class M_2 extends Brush {
    public final long color;

    public M_2(long color) { this.color = color; }
}
