// Stand-in for Compose's Alignment under a renamed name (CenterVertically stands as the column's horizontal alignment, Start).
package app.flow;

public interface Alignment {
    androidx.compose.ui.Placement CenterVertically = androidx.compose.ui.Placement.START, Top = androidx.compose.ui.Placement.TOP;
}
