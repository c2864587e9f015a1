// Stand-in: kotlinx.coroutines.Dispatchers under the name jobs.Dispatchers (background = IO).
package jobs;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {
    private Dispatchers() {}

    public static final CoroutineDispatcher background = kotlinx.coroutines.Dispatchers.getIO();
}
