// Stand-in for Compose's Alignment constants under a renamed name.
package ui;

public final class Alignments {
    public static final androidx.compose.ui.Placement CENTER = androidx.compose.ui.Placement.CENTER;
}
