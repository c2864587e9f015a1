// Stand-in for Compose's TextPreparedSelectionState under a renamed name: text, the cached value it keeps between key presses.
package editing;

public final class PendingInput {
    public Object text;
}
