// Stand-in: kotlin.ranges.IntProgression under the name ranges.StepProgression; last is the
// progression's last element as kotlin computes it.
package ranges;

import kotlin.internal.ProgressionUtilKt;

public class StepProgression {
    public final int first;
    public final int last;
    public final int step;

    public StepProgression(int start, int endInclusive, int step) {
        this.first = start;
        this.last = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }
}
