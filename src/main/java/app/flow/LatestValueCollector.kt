/*
 * Lets only the newest collect call stay active: each call publishes a Slot holding its job and a
 * new source value, and stops the caller it replaced.
 */
package app.flow

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

class LatestValueCollector(
    private val source: (CoroutineScope) -> Any,
    private val slot: AtomicReference<Slot?>,
    private val collector: suspend (Any) -> Any,
) {
    suspend fun collect(scope: CoroutineScope): Any {
        val s = Slot(scope.coroutineContext.job, source(scope))
        val previous = slot.getAndSet(s)
        if (previous != null) {
            // Waits until the replaced caller's job has finished cancelling before this collector
            // starts.
            previous.job.cancelAndJoin()
        }
        var r: Any
        do {
            try {
                r = collector(s.value)
                break
            } catch (t: Throwable) {
                while (!slot.compareAndSet(s, null) && slot.get() == s) {
                }
                throw t
            }
        } while (true)
        // Clears the shared reference only while it still holds this call's Slot, so a newer
        // caller's Slot stays in place; the failure path does the same before rethrowing.
        while (!slot.compareAndSet(s, null) && slot.get() == s) {
        }
        return r
    }
}
