// Stand-in: kotlin.ranges.IntProgression (IntProgression.fromClosedRange) under the name
// ranges.IntSpan.
package ranges;

public final class IntSpan extends StepProgression {
    public IntSpan(int start, int endInclusive, int step) { super(start, endInclusive, step); }
}
