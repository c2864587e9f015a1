// Stand-in for a Compose pair of Dp values under a renamed name: a plain value (height, offset).
package widgets;

public final class DpRange {
    public final androidx.compose.ui.unit.Dp height, offset;

    public DpRange(androidx.compose.ui.unit.Dp height, androidx.compose.ui.unit.Dp offset) {
        this.height = height;
        this.offset = offset;
    }
}
