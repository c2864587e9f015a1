/*
 * Holds one log record as a decoder produces it. The arrays and maps are kept as given, not
 * copied.
 */
package app.command;

import java.util.Collections;
import java.util.Map;

/** One decoded frame for the command log: its time, bytes, a title, a one-line summary and the named values. */
public final class ParsedCommand {
    public final long tsMs;
    public final byte[] raw;
    public final String title;
    public final String summary;
    public final Map<String, Object> fields;

    public ParsedCommand(long tsMs, byte[] raw, String title, String summary) {
        // Records with no named values get Collections.emptyMap, which refuses any put.
        this(tsMs, raw, title, summary, Collections.emptyMap());
    }

    public ParsedCommand(long tsMs, byte[] raw, String title, String summary, Map<String, Object> fields) {
        this.tsMs = tsMs;
        this.raw = raw;
        this.title = title;
        this.summary = summary;
        this.fields = fields;
    }
}
