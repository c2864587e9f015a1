// Stand-in for Compose foundation's ScrollingLogic: scrollableState, doFlingAnimation (giving the
// velocity left), and the axis helpers toFloat, reverseIfNeeded and toOffset for its orientation
// and direction.
package androidx.compose.foundation.gestures

abstract class ScrollingLogic(private val vertical: Boolean, private val reverseDirection: Boolean) {
    abstract val scrollableState: ScrollableState
    abstract suspend fun doFlingAnimation(velocity: Long): Any
    fun toFloat(offset: Long): Float = java.lang.Float.intBitsToFloat((if (vertical) offset else offset shr 32).toInt())
    fun reverseIfNeeded(value: Float): Float = if (reverseDirection) -value else value
    fun toOffset(value: Float): Long {
        val bits = java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL
        return if (vertical) bits else bits shl 32
    }
}
