// Stand-in for Compose's NestedScrollNode (a Modifier.Node that is a NestedScrollConnection) under a
// renamed name: isAttached, and the pre- and post-fling callbacks (their results are Velocity values).
package ixrilio

interface NestedScrollConnection {
    val isAttached: Boolean

    suspend fun preFling(available: Long, velocity: Long): Any

    suspend fun postFling(velocity: Long): Any
}
