// Stand-in for Compose foundation's ScrollingLogic under a renamed name: state (isScrolling is
// isScrollInProgress, dispatchDelta dispatchRawDelta), performFling (doFlingAnimation, giving the
// velocity left), and the axis helpers toAxisValue (toFloat), applyDirection (reverseIfNeeded) and
// toPackedValue (toOffset) for its orientation and direction.
package scrolling

abstract class ScrollDelegate(private val vertical: Boolean, private val reverseDirection: Boolean) {
    interface State {
        fun isScrolling(): Boolean

        fun dispatchDelta(delta: Float): Float
    }

    abstract val state: State

    abstract suspend fun performFling(velocity: Long): Any

    fun toAxisValue(offset: Long): Float = java.lang.Float.intBitsToFloat((if (vertical) offset else offset shr 32).toInt())

    fun applyDirection(value: Float): Float = if (reverseDirection) -value else value

    fun toPackedValue(value: Float): Long {
        val bits = java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL
        return if (vertical) bits else bits shl 32
    }
}
