/*
 * Runs as a coroutine body with the scope as receiver; neither continuation is read. The read call
 * blocks, so cancellation is noticed only after a read returns or the stream is closed.
 */
package app.usb

import app.components.Relay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.io.FileInputStream
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * The accessory's read loop: each chunk read goes to the raw capture tap, then is split into
 * frames (leftover bytes wait for the next chunk) that go to the frame sink. It ends when the
 * stream ends or is closed, or the job is cancelled.
 */
@Suppress("UNUSED_PARAMETER")
class StreamReadCoroutine(
    private val input: FileInputStream,
    private val rawTap: FrameHandler,
    private val parser: Relay,
    private val frameSink: FrameHandler,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // One 16 KiB buffer is reused for every read.
        val chunk = ByteArray(16 * 1024)
        while (scope.isActive) {
            // An IOException, as when the stream is closed under it, ends the loop the same way as
            // end of stream.
            val n = try { input.read(chunk) } catch (e: IOException) { -1 }
            if (n < 0) break
            // Only the bytes read are copied, because the next read overwrites the buffer; a
            // 300-byte read hands on a 300-byte array.
            val bytes = chunk.copyOf(n)
            rawTap.invoke(bytes)
            for (frame in parser.split(bytes)) frameSink.invoke(frame)
        }
        return Unit
    }
}
