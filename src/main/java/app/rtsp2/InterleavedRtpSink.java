/*
 * Writes each RTP packet it receives to the RTSP connection's stream, after a four-byte interleave
 * header, and flushes so the packet leaves at once. It returns Unit and keeps no state between
 * calls.
 */
package app.rtsp2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;

/** RTP sink for a TCP-interleaved session: '$', channel, 16-bit length, then the packet. */
public final class InterleavedRtpSink extends Lambda implements Function1 {
    public final int kind;
    public final OutputStream output;
    public final int channel;

    public InterleavedRtpSink(OutputStream output, int channel, int kind) {
        super(1);
        this.kind = kind;
        this.output = output;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        byte[] packet = (byte[]) obj;
        // The header is the marker, the channel's low 8 bits, then the packet length high byte
        // first. A 1400-byte packet gives 5 and 120, so a packet must be at most 65535 bytes.
        byte[] frame = new byte[packet.length + 4];
        frame[0] = 36;
        frame[1] = (byte) this.channel;
        frame[2] = (byte) ((packet.length >>> 8) & 255);
        frame[3] = (byte) (packet.length & 255);
        System.arraycopy(packet, 0, frame, 4, packet.length);
        // Same lock as the RTSP replies written by the client session on this stream.
        synchronized (this.output) {
            try {
                this.output.write(frame);
                this.output.flush();
            } catch (IOException e) {
                // A write failure reaches whoever invoked the sink as an unchecked exception.
                throw new RuntimeException(e);
            }
        }
        return Unit.INSTANCE;
    }
}
