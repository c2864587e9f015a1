/*
 * Four command usage kinds. fromString ignores case, so "push" gives PUSH, while "" or "read" fall
 * back to GET.
 */
package app.protocol

/** How a command is used: read, written, pushed by the device, or run. */
enum class CommandPattern {
    GET, SET, PUSH, ACTION;

    companion object {
        /** The pattern named by [name] in any case; GET for anything else. */
        fun fromString(name: String): CommandPattern =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: GET
    }
}
