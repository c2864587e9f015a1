// Stand-in for the command lambda of Compose's TextFieldKeyInput.process (a lambda, so it has no
// name of its own): runs a key command on the prepared selection. The stand-in delivers no key
// input, so it changes nothing.
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection;

public final class KeyAction {
    public final int command;
    public final TextFieldKeyInput host;
    public final kotlin.jvm.internal.Ref.BooleanRef consumed;

    public KeyAction(int command, TextFieldKeyInput host, kotlin.jvm.internal.Ref.BooleanRef consumed) {
        this.command = command;
        this.host = host;
        this.consumed = consumed;
    }

    public Object invoke(TextFieldPreparedSelection context) { return kotlin.Unit.INSTANCE; }
}
