// Stand-in for Compose's LayoutDirection (ui-unit) under a renamed name; the values are metrics.LayoutDirection.
package unit;

public interface LayoutDirection {
}
