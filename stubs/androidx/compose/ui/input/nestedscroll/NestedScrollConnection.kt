// Stand-in for Compose's NestedScrollConnection, in the forms the tree implements: onPostFling and onPostScroll.
package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.unit.Velocity

/**
 * These have no default bodies here, unlike Compose's, where both default to returning zero.
 */
interface NestedScrollConnection {
    suspend fun onPostFling(available: Long, velocity: Long): Velocity
    fun onPostScroll(time: Long, delta: Long, source: Int): Long
}
