// Stand-in for Compose's NestedScrollConnection under a renamed name: delay is onPostFling, scroll onPostScroll.
package ixrilio

import androidx.compose.ui.unit.Velocity

interface NestedScrollHandler {
    suspend fun delay(available: Long, velocity: Long): Velocity

    fun scroll(time: Long, delta: Long, source: Int): Long
}
