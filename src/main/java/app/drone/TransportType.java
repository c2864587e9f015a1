/*
 * Three CoT transport choices, each with a readable label for display. Saved profiles keep the
 * constant name, so a renamed constant no longer matches stored values.
 */
package app.drone;

/**
 * How CoT events leave the device: UDP unicast (UdpTransport mode 1), UDP multicast or TCP
 * (TcpTransport). Stored by constant name in "drone_profile".
 */
public enum TransportType {
    UDP_UNICAST("UDP unicast"),
    UDP_MULTICAST("UDP multicast"),
    TCP("TCP");

    public final String label;

    TransportType(String label) {
        this.label = label;
    }
}
