/*
 * Lets CommandStore try decoders in turn; the store calls parse only on a frame that accepts took.
 */
package app.command;

import app.activation.DjiFrame;

/** A decoder for the command log: says whether it takes a frame, and decodes the frames it takes. */
public interface CommandParser {
    boolean accepts(DjiFrame frame);

    ParsedCommand parse(long tsMs, DjiFrame frame);
}
