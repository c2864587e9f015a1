// Stand-in for Compose's TextFieldValue (shrunk); the value is androidx.compose.ui.text.input.TextFieldValue.
package I0;

public abstract class y_2 {
}
