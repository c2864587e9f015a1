/*
 * Routes each device frame to the first decoder that takes it and logs the record.
 * CommandDecodeContinuation runs one such decode as a block on the store's scope.
 */
package app.command

import app.activation.DjiFrame
import kotlinx.coroutines.CoroutineScope
import android.util.Log
import kotlin.coroutines.Continuation

/**
 * Offers every frame from the device to the decoders in order; the first that accepts it decodes
 * it, which hands its record to the decoder's sink. Its line goes to logcat, not to the screen's
 * log, which telemetry at its frame rate would flood.
 */
class CommandStore(private val decoders: List<CommandParser>, @JvmField val scope: CoroutineScope) {
    fun decode(frame: DjiFrame) {
        // The order of the list decides which decoder wins. A frame no decoder accepts is dropped
        // without a log line.
        val decoder = decoders.firstOrNull { it.accepts(frame) } ?: return
        // The timestamp is the wall clock at decoding time, as the frame carries none of its own.
        val parsed = decoder.parse(System.currentTimeMillis(), frame)
        Log.d("Fpv-Decoder", "${parsed.title}: ${parsed.summary}")
    }
}

/** Decodes one frame on the store's scope. */
@Suppress("UNUSED_PARAMETER")
class CommandDecodeContinuation(private val store: CommandStore, private val frame: DjiFrame, completion: Continuation<*>?) :
    (kotlinx.coroutines.CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        store.decode(frame)
        return Unit
    }
}
