/*
 * Wraps one target as a nested scroll connection: when enabled, onPostScroll and onPostFling pass
 * leftover scroll and fling to the target as a ScrollingLogic, while shouldHandle reads it as a
 * text direction matcher. Each method casts the same target field, so it works only with the
 * matching target type.
 */
package nestedscroll

import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import androidx.core.text.TextDirectionHeuristicsCompat

class NestedScrollWrapper(
    private val target: Any?,
    private var enabled: Boolean,
) : NestedScrollConnection {

    /**
     * Lets a matcher serve as the target. shouldHandle needs a TextDirectionAlgorithm or null, while
     * onPostFling and onPostScroll need a ScrollingLogic.
     */
    constructor(matcher: TextDirectionHeuristicsCompat.TextDirectionAlgorithm?, enabled: Boolean) : this(matcher as Any?, enabled)

    override suspend fun onPostFling(
        available: Long,
        velocity: Long,
    ): Velocity {
        return Velocity(
            when {
                !enabled -> 0L
                else -> {
                    // The result is the part of the incoming velocity that the target's fling did
                    // not consume.
                    val consumed = (target as ScrollingLogic).doFlingAnimation(velocity) as Velocity
                    Velocity.minus(velocity, consumed.packedValue)
                }
            },
        )
    }

    override fun onPostScroll(
        time: Long,
        delta: Long,
        source: Int,
    ): Long {
        // The delta is reversed before dispatch and reversed back after, so the returned offset is
        // in the caller's direction.
        return when {
            !enabled -> 0L
            else -> {
                (target as ScrollingLogic).run {
                    // Nothing is dispatched while the state is already scrolling
                    if (scrollableState.isScrollInProgress) 0L
                    else toOffset(reverseIfNeeded(scrollableState.dispatchRawDelta(reverseIfNeeded(toFloat(delta)))))
                }
            }
        }
    }

    fun isEnabled(): Boolean = enabled

    fun shouldHandle(input: CharSequence?, flags: Int): Boolean {
        // Rejects null input, negative flags, or flags larger than the input length.
        if (input == null || flags < 0 || input.length - flags < 0) {
            throw IllegalArgumentException()
        }
        // A null target falls back to the enabled flag.
        val typeMatcher = target as TextDirectionHeuristicsCompat.TextDirectionAlgorithm? ?: return isEnabled()
        return when (typeMatcher.checkRtl(input, flags)) {
            1 -> false
            0 -> true
            else -> isEnabled()
        }
    }
}
