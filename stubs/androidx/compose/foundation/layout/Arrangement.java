// Stand-in for Compose's Arrangement: Horizontal, Vertical, Top and Start (values are
// androidx.compose.ui.Placement), and SpacedAligned, what spacedBy gives: a plain value.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Placement;

public final class Arrangement {
    private Arrangement() {}

    public static final Vertical Top = Placement.TOP;
    public static final Horizontal Start = Placement.START;

    public interface Horizontal {
    }

    public interface Vertical {
    }

    public static final class SpacedAligned {
        public final float space;

        public SpacedAligned(float space) { this.space = space; }
    }
}
