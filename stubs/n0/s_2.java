// Stand-in for Compose's PointerInputChange (shrunk): a plain value. b uptime, l position (packed
// Offset), k the historical changes (n0.d_2, may be null); pressed now and before.
package n0;

import java.util.List;

public final class s_2 {
    public final long b, l;
    public final List k;
    public final boolean pressed, previousPressed;

    public s_2(long uptime, long position, List historical, boolean pressed, boolean previousPressed) {
        b = uptime;
        l = position;
        k = historical;
        this.pressed = pressed;
        this.previousPressed = previousPressed;
    }
}
