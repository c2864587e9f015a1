// Stand-in for a Compose text-selection value under a renamed name: a plain value (its position, a packed offset).
package pointer;

public final class TextSelectionRange {
    public final long position;

    public TextSelectionRange(long position) { this.position = position; }
}
