// Stand-in for Compose's NestedScrollNode (a Modifier.Node that is a NestedScrollConnection):
// isAttached, and the pre- and post-fling callbacks (their results are Velocity values).
package androidx.compose.ui.input.nestedscroll

interface NestedScrollNode {
    val isAttached: Boolean
    suspend fun onPreFling(available: Long, velocity: Long): Any
    suspend fun onPostFling(velocity: Long): Any
}
