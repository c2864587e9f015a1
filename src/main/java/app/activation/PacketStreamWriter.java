/*
 * Holds the video splitter's state between reads of the channel. START_CODE is the four-byte
 * Annex-B start code.
 */
package app.activation;

import kotlin.jvm.functions.Function1;

import java.io.ByteArrayOutputStream;

/**
 * The state of the video channel's Annex-B splitter (FrameDispatcher kind 0): zeros not yet
 * written, the unit being collected, and where finished units go.
 */
public final class PacketStreamWriter {
    public static final byte[] START_CODE = {0, 0, 0, 1};

    public final Function1 sink;
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    public int count;

    public PacketStreamWriter(Function1 sink) {
        this.sink = sink;
    }

    /**
     * Clears both the zero count and the unit buffer, so the next byte starts a new unit.
     */
    public void reset() {
        count = 0;
        buffer.reset();
    }
}
