// Stand-in for Compose's TextFieldSelectionManager under a renamed name: a plain value type; the
// stand-in delivers no selection gestures.
package app.telemetry;

public class SelectionHandleState {
}
