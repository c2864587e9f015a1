// Stand-in: kotlinx.coroutines.Dispatchers under the name async.DispatcherPool (background = IO).
package async;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherPool {
    private DispatcherPool() {}

    public static final CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getIO();
}
