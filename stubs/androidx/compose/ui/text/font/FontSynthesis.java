// Stand-in for Compose's FontSynthesis: a plain value (0 None, 1 Weight, 2 Style, 65535 All).
package androidx.compose.ui.text.font;

public final class FontSynthesis {
    public final int value;

    public FontSynthesis(int value) { this.value = value; }
}
