/*
 * Names the streams of the accessory link by the two bytes that lead each frame. DumlFrameBuilder
 * writes a channel's pair in front of each frame, and of turns a pair read off the stream back
 * into a channel.
 */
package app.activation;

/**
 * A stream on the accessory link. Every frame on the wire is led by its channel's major and minor
 * byte; pairs that name no channel read as UNKNOWN.
 */
public enum Channel {
    COMMAND((byte) 0x01, (byte) 0x00),
    COMMAND_V2((byte) 0x01, (byte) 0x01),
    VIDEO((byte) 0x02, (byte) 0x00),
    UNKNOWN((byte) 0xFF, (byte) 0xFF);

    public final byte major;
    public final byte minor;

    Channel(byte major, byte minor) {
        this.major = major;
        this.minor = minor;
    }

    /**
     * Scans the channels in declaration order. For example, 0x01, 0x01 gives COMMAND_V2, and 0x02,
     * 0x05 matches no channel, so it gives UNKNOWN.
     */
    public static Channel of(byte major, byte minor) {
        for (Channel channel : values()) {
            if (channel.major == major && channel.minor == minor) return channel;
        }
        return UNKNOWN;
    }
}
