// Stand-in: kotlinx.coroutines.Dispatchers under the name coroutines.Dispatchers (IO = IO).
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {
    private Dispatchers() {}

    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
}
