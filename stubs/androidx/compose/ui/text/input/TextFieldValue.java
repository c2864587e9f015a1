// Stand-in for Compose's TextFieldValue: a plain value (text, selection as a packed TextRange); I0.y_2
// is its shrunk name. copy is copy$default (mask bits 1, 2 keep text, selection).
package androidx.compose.ui.text.input;

public final class TextFieldValue extends I0.y_2 {
    public final String text;
    public final long selection;

    public TextFieldValue(String text, long selection) {
        this.text = text;
        // Stored as given; Compose clamps the selection to the text's length.
        this.selection = selection;
    }

    public static TextFieldValue copy(TextFieldValue value, String text, long selection, int mask) {
        return new TextFieldValue((mask & 1) != 0 ? value.text : text, (mask & 2) != 0 ? value.selection : selection);
    }
}
