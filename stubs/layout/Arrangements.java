// Stand-in for Compose's Arrangement under a renamed name (center is used as the column default, Top; start is Start).
package layout;

import androidx.compose.ui.Placement;

public final class Arrangements {
    public static final Placement center = Placement.TOP, start = Placement.START;
}
