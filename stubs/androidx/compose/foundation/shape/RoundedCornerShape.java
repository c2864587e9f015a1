// Stand-in for Compose's RoundedCornerShape: a plain value (corner radius in dp). The stand-in draws
// no corners, so its outline is the size's rectangle.
package androidx.compose.foundation.shape;

import android.graphics.RectF;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class RoundedCornerShape implements CornerBasedShape {
    public final float radius;

    public RoundedCornerShape(float radius) { this.radius = radius; }

    @Override public Outline createOutline(long size, LayoutDirection layoutDirection, Density density) {
        return new Outline.Rectangle(new RectF(0, 0, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size)));
    }
}
