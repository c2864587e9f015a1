// Stand-in for Compose's TextFieldSelectionManager: a plain value type; the stand-in delivers no
// selection gestures.
package androidx.compose.foundation.text.selection;

public class TextFieldSelectionManager {
}
