// Stand-in for Compose's TextFieldPreparedSelection under a renamed name: the selection and text a
// key command works on, starting from the field's value.
package editing;

public final class EditContext {
    public final textinput.TextFieldValue value;
    public final Object inputState;
    public final keyinput.EditorSource editor;
    public final PendingInput pending;
    public long selection;
    public String composition;

    public EditContext(textinput.TextFieldValue value, Object inputState, keyinput.EditorSource editor, PendingInput pending) {
        this.value = value;
        this.inputState = inputState;
        this.editor = editor;
        this.pending = pending;
        selection = value.selection;
        composition = value.text;
    }
}
