// Stand-in: kotlinx.coroutines.Dispatchers under the name lib.coroutines.Dispatchers (IO = IO).
package lib.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {
    private Dispatchers() {}

    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
}
