// Stand-in for Compose's Density (ui-unit) under a renamed name; the value is metrics.Density.
package unit;

public interface Density {
}
