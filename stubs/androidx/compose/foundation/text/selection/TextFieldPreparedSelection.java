// Stand-in for Compose's TextFieldPreparedSelection: the selection and text a key command works on,
// starting from the field's value.
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.ui.text.input.TextFieldValue;

public final class TextFieldPreparedSelection {
    public final TextFieldValue currentValue;
    public final Object offsetMapping;
    public final TextLayoutResultProxy layoutResultProxy;
    public final TextPreparedSelectionState state;
    public long selection;
    public String annotatedString;

    public TextFieldPreparedSelection(TextFieldValue currentValue, Object offsetMapping, TextLayoutResultProxy layoutResultProxy, TextPreparedSelectionState state) {
        this.currentValue = currentValue;
        this.offsetMapping = offsetMapping;
        this.layoutResultProxy = layoutResultProxy;
        this.state = state;
        selection = currentValue.selection;
        annotatedString = currentValue.text;
    }
}
