/*
 * A Logger that adds a level prefix to each line, W for warnings and E for errors, and passes it
 * to one replaceable callback.
 */
package applog

import logging.Logger

/** Hands every log line, as "tag: msg", to [callback] (the main screen's log). */
class LogSink : Logger {
    /**
     * Starts as a no-op, so lines logged before it is set are dropped.
     */
    var callback: (String) -> Unit = {}

    override fun logDebug(tag: String, msg: String) = callback("$tag: $msg")

    override fun logWarning(tag: String, msg: String) = callback("W $tag: $msg")

    override fun logError(tag: String, msg: String, error: Throwable?) =
        callback("E $tag: $msg" + (error?.let { " ($it)" } ?: ""))
}
