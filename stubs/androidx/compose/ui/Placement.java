// Stand-in for Compose's Alignment and Arrangement values: every alignment / arrangement name in the tree is this plain named value.
package androidx.compose.ui;

public final class Placement implements V.d_2, V.g_2, V.h_2, V.i_2, v.f_2, v.a_2, Alignment, Alignment.Horizontal, Alignment.Vertical,
        androidx.compose.foundation.layout.Arrangement.Horizontal, androidx.compose.foundation.layout.Arrangement.Vertical {
    public static final Placement TOP_START = new Placement("TopStart"), CENTER = new Placement("Center"), TOP = new Placement("Top"),
            START = new Placement("Start"), CENTER_VERTICALLY = new Placement("CenterVertically"), SPACE_BETWEEN = new Placement("SpaceBetween");
    private final String name;

    private Placement(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
