// Stand-in for the magnifier-centre lambda of Compose's text selection (kind 0; a lambda, so it has
// no name of its own).
// The stand-in lays no text out, so there is no centre: Offset.Unspecified.
package androidx.compose.foundation.text.selection;

public final class HandlePositionProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final TextFieldSelectionManager state;
    public final J.f0_2 magnifierSize;

    public HandlePositionProvider(int kind, TextFieldSelectionManager state, J.f0_2 magnifierSize) {
        this.kind = kind;
        this.state = state;
        this.magnifierSize = magnifierSize;
    }

    @Override public Object invoke() { return new androidx.compose.ui.geometry.Offset(0x7FC00000_7FC00000L); }
}
