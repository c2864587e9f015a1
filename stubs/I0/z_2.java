// Stand-in for Compose's TextInputService (shrunk): a the platform service, b the current session.
package I0;

import java.util.concurrent.atomic.AtomicReference;

public final class z_2 {
    public final t_2 a;
    public final AtomicReference<E> b = new AtomicReference<>();

    public z_2(t_2 platformTextInputService) { a = platformTextInputService; }
}
