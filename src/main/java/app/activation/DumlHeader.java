/*
 * Holds the parsed header of an incoming frame, as DumlPacket carries it. Only the sender is
 * wrapped in an Address.
 */
package app.activation;

/** The header fields of a DUML frame. The sender and receiver bytes hold the index in the upper 3 bits and the type in the lower 5. */
public final class DumlHeader {
    public final Address src;
    public final int receiver;
    public final int seq;
    public final int cmdType;
    public final int cmdSet;
    public final int cmdId;

    public DumlHeader(int sender, int receiver, int seq, int cmdType, int cmdSet, int cmdId) {
        this.src = new Address(sender);
        this.receiver = receiver;
        this.seq = seq;
        this.cmdType = cmdType;
        this.cmdSet = cmdSet;
        this.cmdId = cmdId;
    }

    /**
     * Keeps the raw sender byte. For example, 0x22 is index 1, type 2, the value DumlFrameBuilder
     * makes from device 2 and index 1.
     */
    public static final class Address {
        public final int value;

        public Address(int value) {
            this.value = value;
        }
    }
}
