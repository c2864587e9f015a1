// Stand-in for a Compose pair of Dp values under a renamed name: a plain value (height, offset).
package widgets;

public final class DpRange {
    public final metrics.Dp height, offset;

    public DpRange(metrics.Dp height, metrics.Dp offset) {
        this.height = height;
        this.offset = offset;
    }
}
