// Stand-in for Compose's Shape (graphics.K_2 is its shrunk name): createOutline gives the outline for a packed size.
package androidx.compose.ui.graphics;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface Shape extends graphics.K_2 {
    Outline createOutline(long size, LayoutDirection layoutDirection, Density density);
}
