// Stand-in for Compose's text-field UndoManager under a renamed name: active is forceNextSnapshot.
package keyinput;

public final class InputTicker {
    public boolean active;
}
