// Stand-in for Compose's TextFieldValue (shrunk); the value is textinput.TextFieldValue.
package I0;

public abstract class y_2 {
}
