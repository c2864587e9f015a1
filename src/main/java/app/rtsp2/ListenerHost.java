/*
 * Holds the transport details one client negotiated: address, mode, client and server ports,
 * interleave channels and SSRC. Everything is fixed at construction except the packetizer and the
 * playing flag.
 */
package app.rtsp2;

import java.net.InetAddress;

/**
 * One client's RTSP session, made by SETUP. The last constructor argument is the Kotlin
 * default-argument mask; every value is passed, so it is not read.
 */
public final class ListenerHost {
    public final String id;
    public final InetAddress address;
    public final TransportType transport;
    public final int clientRtpPort;
    public final int clientRtcpPort;
    public final int serverPort;
    public final int channelRtp;
    public final int channelRtcp;
    public final int ssrc;
    /**
     * Not final, so the packetizer can be replaced after construction while the other session
     * details stay fixed.
     */
    public RtpPacketizer packetizer;
    /**
     * Volatile and false at construction, so a session is not playing until something sets it, and
     * another thread sees that write at its next read.
     */
    public volatile boolean playing;

    public ListenerHost(String id, InetAddress address, TransportType transport, int clientRtpPort, int clientRtcpPort,
                        int serverPort, int channelRtp, int channelRtcp, int ssrc, RtpPacketizer packetizer, int mask) {
        this.id = id;
        this.address = address;
        this.transport = transport;
        this.clientRtpPort = clientRtpPort;
        this.clientRtcpPort = clientRtcpPort;
        this.serverPort = serverPort;
        this.channelRtp = channelRtp;
        this.channelRtcp = channelRtcp;
        this.ssrc = ssrc;
        this.packetizer = packetizer;
    }

    @Override
    public final String toString() {
        // Only id, transport and playing appear; the address, ports and SSRC stay out of the text.
        return "RtspSession(id=" + this.id + ", transport=" + this.transport + ", playing=" + this.playing + ")";
    }
}
