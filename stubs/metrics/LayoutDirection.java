// Stand-in for Compose's LayoutDirection under a renamed name.
package metrics;

public enum LayoutDirection implements unit.LayoutDirection {
    Ltr, Rtl
}
