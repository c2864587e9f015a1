// Stand-in for Compose's Alignment, with Horizontal, Vertical and the constants the tree reads; the
// values are androidx.compose.ui.Placement.
package androidx.compose.ui;

public interface Alignment {
    Horizontal Start = Placement.START;
    Vertical Top = Placement.TOP, CenterVertically = Placement.CENTER_VERTICALLY;
    Alignment Center = Placement.CENTER;

    interface Horizontal {
    }

    interface Vertical {
    }
}
