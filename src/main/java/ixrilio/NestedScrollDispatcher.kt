package ixrilio

import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.node.TraversableNodeKt
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards flings from the attached connection to its parent and provides the
 * coroutine scope of the nested scroll chain.
 */
class NestedScrollDispatcher {
    internal var connection: NestedScrollNode? = null

    /**
     * Reads scope at each call, so a scope set later is still seen.
     */
    internal var scopeProvider: () -> CoroutineScope? = {
        scope
    }

    internal var scope: CoroutineScope? = null

    /**
     * Passes the fling to the parent of the attached connection.
     * Returns a zero velocity when the connection is not attached or has no parent.
     */
    suspend fun dispatchPreFling(available: Long, velocity: Long): Velocity {
        val parent = connection?.takeIf { it.isAttached }?.let { TraversableNodeKt.findNearestAncestor(it) as NestedScrollNode? }
        return (parent?.onPreFling(available, velocity) ?: Velocity(0)) as Velocity
    }

    suspend fun dispatchPostFling(velocity: Long): Velocity {
        // Like dispatchPreFling, a detached connection or a missing parent gives zero velocity.
        val parent = connection?.takeIf { it.isAttached }?.let { TraversableNodeKt.findNearestAncestor(it) as NestedScrollNode? }
        return ((parent?.onPostFling(velocity)) ?: Velocity(0)) as Velocity
    }

    internal fun requireScope(): CoroutineScope {
        // Throws IllegalStateException while no scope is available.
        return checkNotNull(scopeProvider.invoke()) {
            "in order to access nested coroutine scope you need to attach dispatcher to the " +
                "`Modifier.nestedScroll` first."
        }
    }
}
