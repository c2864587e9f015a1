// Stand-in: kotlinx.coroutines.Dispatchers under the shrunk name T2.E (b = IO).
package T2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class E {
    private E() {}

    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
