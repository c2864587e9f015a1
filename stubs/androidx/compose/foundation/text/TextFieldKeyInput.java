// Stand-in for Compose's TextFieldKeyInput: keyCombiner, preparedSelectionState, editable,
// keyMapping, state, value, offsetMapping, onValueChange, undoManager, and apply (the edit
// commands). The stand-in delivers no key input, so nothing extends it.
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.TextPreparedSelectionState;
import androidx.compose.ui.text.input.TextFieldValue;
import java.util.List;

public abstract class TextFieldKeyInput {
    public DeadKeyCombiner keyCombiner;
    public TextPreparedSelectionState preparedSelectionState;
    public boolean editable;
    public KeyMapping keyMapping;
    public LegacyTextFieldState state;
    public TextFieldValue value;
    public Object offsetMapping;
    public kotlin.jvm.functions.Function1<Object, Object> onValueChange;
    public UndoManager undoManager;

    public abstract void apply(List commands);
}
