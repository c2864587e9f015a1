// Stand-in for Compose's TextRange value-class statics: equals compares two packed ranges.
package androidx.compose.ui.text;

public final class TextRange {
    private TextRange() {}

    public static boolean equals(long a, long b) { return a == b; }
}
