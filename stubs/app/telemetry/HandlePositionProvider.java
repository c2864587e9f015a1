// Stand-in for the magnifier-centre lambda of Compose's text selection under a renamed name (kind 0).
// The stand-in lays no text out, so there is no centre: Offset.Unspecified.
package app.telemetry;

public final class HandlePositionProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final SelectionHandleState state;
    public final J.f0_2 magnifierSize;

    public HandlePositionProvider(int kind, SelectionHandleState state, J.f0_2 magnifierSize) {
        this.kind = kind;
        this.state = state;
        this.magnifierSize = magnifierSize;
    }

    @Override public Object invoke() { return new androidx.compose.ui.geometry.Offset(0x7FC00000_7FC00000L); }
}
