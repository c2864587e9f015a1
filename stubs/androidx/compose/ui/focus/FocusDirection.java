// Stand-in for Compose's FocusDirection: a plain value (1 Next, 2 Previous, 3 Left, 4 Right, 5 Up,
// 6 Down, 7 Enter, 8 Exit); equals compares two unboxed values.
package androidx.compose.ui.focus;

public final class FocusDirection {
    public final int value;

    public FocusDirection(int value) { this.value = value; }

    public static boolean equals(int a, int b) { return a == b; }
}
