// Stand-in for Compose's Alignment constants under a renamed name.
package modifier;

public final class Alignments {
    public static final VerticalAlign verticalCenter = androidx.compose.ui.Placement.CENTER_VERTICALLY;
}
