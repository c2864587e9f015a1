/*
 * Returns at once, leaving logWriter as it is, when the connection has no channel or no writer;
 * otherwise it suspends between chunks and clears conn.logWriter however the loop ends.
 */
package usb

import app.usb.UsbConnectionState

/** Writes every chunk sent on [conn]'s capture channel to its log file until the channel ends; then flushes and closes the file. */
suspend fun drain(conn: UsbConnectionState) {
    val channel = conn.captureChannel ?: return
    val out = conn.logWriter ?: return
    try {
        for (chunk in channel) out.write(chunk as ByteArray)
    } finally {
        // runCatching swallows a failing flush or close, so logWriter is still cleared.
        runCatching { out.flush(); out.close() }
        conn.logWriter = null
    }
}
