// Stand-in for Compose's Arrangement under a renamed name: TOP, START.
package app.compose;

import androidx.compose.ui.Placement;

public final class Layouts {
    public static final Placement TOP = Placement.TOP, START = Placement.START;
}
