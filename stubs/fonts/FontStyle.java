// Stand-in for Compose's FontStyle under a renamed name: a plain value (0 Normal, 1 Italic).
package fonts;

public final class FontStyle {
    public final int value;

    public FontStyle(int value) { this.value = value; }
}
