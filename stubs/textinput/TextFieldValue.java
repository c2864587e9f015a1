// Stand-in for Compose's TextFieldValue under a renamed name: a plain value (text, selection as a
// packed TextRange); I0.y_2 is the same value. copy is copy$default (mask bits 1, 2 keep text, selection).
package textinput;

public final class TextFieldValue extends I0.y_2 {
    public final String text;
    public final long selection;

    public TextFieldValue(String text, long selection) {
        this.text = text;
        this.selection = selection;
    }

    public static TextFieldValue copy(TextFieldValue value, String text, long selection, int mask) {
        return new TextFieldValue((mask & 1) != 0 ? value.text : text, (mask & 2) != 0 ? value.selection : selection);
    }
}
