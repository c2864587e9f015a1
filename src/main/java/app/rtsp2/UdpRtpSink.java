/*
 * Sends each RTP packet as its own datagram from one shared socket to a fixed client address and
 * port, returning Unit.
 */
package app.rtsp2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import kotlin.Unit;

/** RTP sink for a UDP session: one datagram per packet to the client's RTP port. */
public final class UdpRtpSink extends Lambda implements Function1 {
    public final DatagramSocket socket;
    public final InetAddress address;
    public final int port;

    public UdpRtpSink(DatagramSocket socket, InetAddress address, int port) {
        super(1);
        this.socket = socket;
        this.address = address;
        this.port = port;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a byte array; anything else fails the cast.
        byte[] packet = (byte[]) obj;
        try {
            // The whole packet goes into one datagram. An IOException is rethrown unchecked, so
            // the caller sees the send fail.
            this.socket.send(new DatagramPacket(packet, packet.length, this.address, this.port));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }
}
