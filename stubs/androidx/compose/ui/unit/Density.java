// Stand-in for Compose's Density; the value is DensityImpl.
package androidx.compose.ui.unit;

public interface Density {
}
