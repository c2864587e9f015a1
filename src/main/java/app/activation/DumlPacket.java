/*
 * Pairs a checked frame's header with its payload, so both pass on together.
 */
package app.activation;

/** A DUML frame that checked: its header and payload. */
public final class DumlPacket {
    public final DumlHeader header;
    public final byte[] payload;

    public DumlPacket(DumlHeader header, byte[] payload) {
        this.header = header;
        this.payload = payload;
    }
}
