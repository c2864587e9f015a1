// Stand-in for Compose's Alignment.Companion (shrunk): h TopStart, l Center, q Top, t Start, r CenterVertically.
package V;

import androidx.compose.ui.Placement;

public final class b_2 {
    public static final Placement h = Placement.TOP_START, l = Placement.CENTER, q = Placement.TOP, t = Placement.START, r = Placement.CENTER_VERTICALLY;
}
