// Stand-in for Compose's TextPreparedSelectionState: cachedX, the value it keeps between key presses.
package androidx.compose.foundation.text.selection;

public final class TextPreparedSelectionState {
    public Object cachedX;
}
