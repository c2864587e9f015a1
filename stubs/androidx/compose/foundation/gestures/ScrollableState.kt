// Stand-in for Compose foundation's ScrollableState: isScrollInProgress and dispatchRawDelta.
package androidx.compose.foundation.gestures

interface ScrollableState {
    val isScrollInProgress: Boolean
    fun dispatchRawDelta(delta: Float): Float
}
