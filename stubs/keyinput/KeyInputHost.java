// Stand-in for Compose's TextFieldKeyInput under a renamed name: deadKeyState keyCombiner,
// pendingInput preparedSelectionState, inputEnabled editable, keyMapper the key mapping, editorHolder
// the layout-result holder, currentValue the field's value, inputState its state, editSink
// onValueChange, inputTicker the undo manager, dispatch apply (the edit commands). The stand-in
// delivers no key input, so nothing extends it.
package keyinput;

import android.view.KeyEvent;
import java.util.List;

public abstract class KeyInputHost {
    public interface KeyMapper {
        int mapKey(KeyEvent event);
    }

    public interface EditorHolder {
        EditorSource current();
    }

    public DeadKeyState deadKeyState;
    public editing.PendingInput pendingInput;
    public boolean inputEnabled;
    public KeyMapper keyMapper;
    public EditorHolder editorHolder;
    public textinput.TextFieldValue currentValue;
    public Object inputState;
    public kotlin.jvm.functions.Function1<Object, Object> editSink;
    public InputTicker inputTicker;

    public abstract void dispatch(List commands);
}
