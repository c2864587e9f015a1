// Stand-in for Compose's Alignment constants under renamed names (top = Start, start = Top, center = CenterVertically).
package app.flow;

import androidx.compose.ui.Placement;

public final class Alignments {
    public static final Placement top = Placement.START, start = Placement.TOP, center = Placement.CENTER_VERTICALLY;
}
