// Stand-in for Compose's FontStyle: a plain value (0 Normal, 1 Italic); equals compares two unboxed values.
package androidx.compose.ui.text.font;

public final class FontStyle {
    public final int value;

    public FontStyle(int value) { this.value = value; }

    public static boolean equals(int a, int b) { return a == b; }
}
