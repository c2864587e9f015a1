// Stand-in for Compose's Density under a renamed name: a plain value (pixels per dp, font scale).
package metrics;

import java.util.Objects;

public final class Density implements unit.Density {
    public final float density, fontScale;

    public Density(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override public boolean equals(Object o) { return o instanceof Density && ((Density) o).density == density && ((Density) o).fontScale == fontScale; }
    @Override public int hashCode() { return Objects.hash(density, fontScale); }
}
