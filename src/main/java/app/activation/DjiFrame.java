/*
 * Holds one frame after PacketParser.split cuts it from the stream. The constructor stores the
 * arrays it is given without copying them.
 */
package app.activation;

/** One frame split off the accessory stream: its channel, the DUML payload and the whole DUML frame. */
public final class DjiFrame {
    public final Channel channel;
    public final byte[] payload;
    public final byte[] raw;

    public DjiFrame(Channel channel, byte[] payload, byte[] raw) {
        this.channel = channel;
        this.payload = payload;
        this.raw = raw;
    }
}
