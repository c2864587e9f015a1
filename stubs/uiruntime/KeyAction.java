// Stand-in for the command lambda of Compose's TextFieldKeyInput under a renamed name: runs a key
// command on the prepared selection. The stand-in delivers no key input, so it changes nothing.
package uiruntime;

public final class KeyAction {
    public final int command;
    public final keyinput.KeyInputHost host;
    public final kotlin.jvm.internal.Ref.BooleanRef consumed;

    public KeyAction(int command, keyinput.KeyInputHost host, kotlin.jvm.internal.Ref.BooleanRef consumed) {
        this.command = command;
        this.host = host;
        this.consumed = consumed;
    }

    public Object invoke(editing.EditContext context) { return kotlin.Unit.INSTANCE; }
}
