package nestedscroll

import ixrilio.NestedScrollHandler
import scrolling.ScrollDelegate
import text.SequenceMatcher
import androidx.compose.ui.unit.Velocity

class NestedScrollWrapper(
    private val target: Any?,
    private var enabled: Boolean,
) : NestedScrollHandler {

    /**
     * Lets a matcher serve as the target. shouldHandle needs a SequenceMatcher or null, while
     * delay and scroll need a ScrollDelegate.
     */
    constructor(matcher: SequenceMatcher?, enabled: Boolean) : this(matcher as Any?, enabled)

    override suspend fun delay(
        available: Long,
        velocity: Long,
    ): Velocity {
        return Velocity(
            when {
                !enabled -> 0L
                else -> {
                    val consumed = (target as ScrollDelegate).performFling(velocity) as Velocity
                    // Returns the velocity left after the fling, not the velocity consumed.
                    Velocity.minus(velocity, consumed.packedValue)
                }
            },
        )
    }

    override fun scroll(
        time: Long,
        delta: Long,
        source: Int,
    ): Long {
        return when {
            !enabled -> 0L
            else -> {
                (target as ScrollDelegate).run {
                    // Nothing is dispatched while the state is already scrolling
                    if (state.isScrolling()) 0L
                    else toPackedValue(applyDirection(state.dispatchDelta(applyDirection(toAxisValue(delta)))))
                }
            }
        }
    }

    fun isEnabled(): Boolean = enabled

    fun shouldHandle(input: CharSequence?, flags: Int): Boolean {
        // For example, input "abc" accepts flags from 0 to 3.
        if (input == null || flags < 0 || input.length - flags < 0) {
            throw IllegalArgumentException()
        }
        val typeMatcher = target as SequenceMatcher? ?: return isEnabled()
        return when (typeMatcher.match(input, flags)) {
            1 -> false
            0 -> true
            else -> isEnabled()
        }
    }
}
