// Stand-in for Compose's DensityImpl: a plain value (pixels per dp, font scale).
package androidx.compose.ui.unit;

import java.util.Objects;

public final class DensityImpl implements Density {
    public final float density, fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override public boolean equals(Object o) { return o instanceof DensityImpl && ((DensityImpl) o).density == density && ((DensityImpl) o).fontScale == fontScale; }
    @Override public int hashCode() { return Objects.hash(density, fontScale); }
}
