/*
 * Lets CoT output code send through either transport without knowing which: callers send each
 * event, then close the target.
 */
package channel;

/** Where outgoing CoT events go: UdpTransport or TcpTransport, chosen by the profile's transport. */
public abstract class PacketParser {

    /** The target as shown in logs, e.g. "UDP → 127.0.0.1:4242". */
    public abstract String description();

    /** Sends one CoT event; failures are logged by the transport, not thrown. */
    public abstract void send(byte[] data);

    public abstract void close();
}
