// Stand-in for Compose's Arrangement (shrunk): a Start, c Top, e SpaceBetween.
package v;

import androidx.compose.ui.Placement;

public final class i_2 {
    public static final Placement a = Placement.START, c = Placement.TOP, e = Placement.SPACE_BETWEEN;
}
