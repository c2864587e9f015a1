package app.rtsp;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * Delivers packets to a single client, either interleaved over the RTSP connection or by UDP.
 */
public final class UdpSender {

    public final String sessionId;

    public final OutputStream output;
    public final boolean interleaved;
    public final InetAddress address;
    public final int port;

    public final DatagramSocket socket;
    public volatile boolean playing;

    /**
     * @param sessionId   generated session identifier.
     * @param output      output stream for interleaved mode; may be null for UDP.
     * @param interleaved true if RTP over TCP (interleaved) is requested.
     * @param address     destination address for UDP mode.
     * @param port        UDP destination port.
     */
    public UdpSender(
        String sessionId,
        OutputStream output,
        boolean interleaved,
        InetAddress address,
        int port
    ) throws SocketException {
        Intrinsics.checkNotNullParameter(sessionId, "id");
        this.sessionId = sessionId;
        this.output = output;
        this.interleaved = interleaved;
        this.address = address;
        this.port = port;
        // Only a UDP sender with a known address gets a datagram socket. Interleaved senders keep
        // it null, which steers send() to the stream branch.
        this.socket = (!interleaved && address != null) ? new DatagramSocket() : null;
    }

    /**
     * Deliver one packet.
     * For interleaved mode, frames the packet with the RTSP interleaved header.
     */
    public final void send(byte[] data) throws IOException {
        // The interleaved frame is '$', channel 0, then a 16-bit big-endian length, e.g. 1316
        // bytes → 0x05 0x24.
        if (interleaved && output != null) {
            byte[] frame = new byte[4 + data.length];
            frame[0] = '$';
            frame[1] = 0;
            frame[2] = (byte)((data.length >>> 8) & 0xFF);
            frame[3] = (byte)(data.length & 0xFF);
            System.arraycopy(data, 0, frame, 4, data.length);
            // Locks the same stream that RtspServer.writeResponse locks, so RTP frames and RTSP
            // replies never mix mid-write.
            synchronized (output) {
                output.write(frame);
                output.flush();
            }
        } else if (socket != null && address != null) {
            DatagramPacket pkt = new DatagramPacket(data, data.length, address, port);
            socket.send(pkt);
        }
    }
}
