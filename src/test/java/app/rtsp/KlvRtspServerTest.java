/*
 * Drives the KLV-carrying RtspServer over real loopback sockets: a TCP control connection carries
 * the RTSP requests, and a UDP socket stands in for the client's RTP port. The tests cover the
 * request and session lifecycle, and they check that video fed through the USB facade's frame
 * assembler comes out as MPEG-TS with per-PID continuity counters and a valid KLV checksum. They
 * also check that a replaced or abandoned session closes its UDP socket. The RTSP exchange helper
 * comes from the other server's test.
 */
package app.rtsp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.drone.DroneProfile;
import app.drone.ProfileStore;
import app.usb.AccessoryLink;
import app.usb.UsbFacade;
import drone.telemetry.Telemetry;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@RunWith(RobolectricTestRunner.class)
public class KlvRtspServerTest {

    @Test(timeout = 20000)
    public void answersRtspAndDeliversToThePlayingUdpClient() throws Exception {
        // No supplier provides a value here; only the control exchange and a hand-built TS packet
        // are checked.
        RtspServer server = new RtspServer(() -> null, () -> null, () -> null);
        int port = start(server);
        try (Socket s = new Socket("127.0.0.1", port);
             DatagramSocket rtp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            s.setSoTimeout(5000);
            rtp.setSoTimeout(5000);
            String url = "rtsp://127.0.0.1:" + port + "/";
            assertTrue(app.rtsp2.RtspServerTest.exchange(s, "OPTIONS " + url + " RTSP/1.0\r\nCSeq: 1\r\n\r\n").contains("Public: OPTIONS, DESCRIBE, SETUP, PLAY, TEARDOWN"));
            String sdp = app.rtsp2.RtspServerTest.exchange(s, "DESCRIBE " + url + " RTSP/1.0\r\nCSeq: 2\r\n\r\n");
            // Static payload type 33 is MPEG-2 transport stream over RTP with a 90 kHz clock.
            assertTrue(sdp, sdp.contains("m=video 0 RTP/AVP 33\r\na=rtpmap:33 MP2T/90000\r\n"));
            // client_port names an RTP/RTCP port pair: the bound UDP port and the one after it.
            String setup = app.rtsp2.RtspServerTest.exchange(s, "SETUP " + url + "trackID=1 RTSP/1.0\r\nCSeq: 3\r\nTransport: RTP/AVP;unicast;client_port="
                    + rtp.getLocalPort() + "-" + (rtp.getLocalPort() + 1) + "\r\n\r\n");
            assertTrue(setup, setup.contains("Transport: RTP/AVP;unicast;client_port=" + rtp.getLocalPort()));
            // The session id is the text after "Session: " up to the end of that header line.
            String session = setup.substring(setup.indexOf("Session: ") + 9, setup.indexOf("\r\n", setup.indexOf("Session: ")));
            assertTrue(app.rtsp2.RtspServerTest.exchange(s, "PLAY " + url + " RTSP/1.0\r\nCSeq: 4\r\nSession: " + session + "\r\n\r\n").startsWith("RTSP/1.0 200 OK"));
            assertEquals(1, ((Number) server.sessionCount.getValue()).intValue());
            // An unsupported method gets 405 and leaves the session in place, as the TEARDOWN
            // below still succeeds.
            assertTrue(app.rtsp2.RtspServerTest.exchange(s, "RECORD " + url + " RTSP/1.0\r\nCSeq: 5\r\n\r\n").startsWith("RTSP/1.0 405 Method Not Allowed"));

            // The media push sends TS packets through the session's sender once it plays.
            UdpSender sender = server.sessions.get(session);
            assertTrue(sender.playing);
            byte[] ts = server.packetizer.packetize(new byte[]{0, 0, 0, 1, 0x65, 1, 2, 3}, 0, 0xE0, true).get(0);
            sender.send(ts);
            DatagramPacket p = new DatagramPacket(new byte[2048], 2048);
            rtp.receive(p);
            // The datagram matches the argument byte for byte, so send adds no header of its own.
            assertArrayEquals(ts, Arrays.copyOf(p.getData(), p.getLength()));

            assertTrue(app.rtsp2.RtspServerTest.exchange(s, "TEARDOWN " + url + " RTSP/1.0\r\nCSeq: 6\r\nSession: " + session + "\r\n\r\n").startsWith("RTSP/1.0 200 OK"));
            assertEquals(0, ((Number) server.sessionCount.getValue()).intValue());
        } finally {
            server.stop();
        }
    }

    @Test(timeout = 30000)
    public void eachPidsContinuityCounterStepsByOneAndTheKlvChecksumHoldsInTheSentStream() throws Exception {
        Telemetry telemetry = new Telemetry(47.5, 8.25, 120.0, 12, 5, true, 0.0, 0.0, 90.0, 300, 400, 0, 60, 0, 0, true, true, 0, 0);
        DroneProfile profile = new ProfileStore(RuntimeEnvironment.getApplication()).load();
        RtspServer server = new RtspServer(() -> telemetry, () -> profile, () -> null);
        // Setting klvServerRef on the facade is what connects the frame assembler's sink to this
        // server.
        UsbFacade facade = new AccessoryLink(RuntimeEnvironment.getApplication(), "logiclink", "GL170", true).getFacade();
        facade.klvServerRef.set(server);
        int port = start(server);
        try (Socket s = new Socket("127.0.0.1", port);
             DatagramSocket rtp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            s.setSoTimeout(5000);
            // The short receive timeout ends the drain loop once 500 ms pass without a datagram
            // after the feeding stops.
            rtp.setSoTimeout(500);
            String url = "rtsp://127.0.0.1:" + port + "/";
            String setup = app.rtsp2.RtspServerTest.exchange(s, "SETUP " + url + "trackID=1 RTSP/1.0\r\nCSeq: 1\r\nTransport: RTP/AVP;unicast;client_port="
                    + rtp.getLocalPort() + "-" + (rtp.getLocalPort() + 1) + "\r\n\r\n");
            String session = setup.substring(setup.indexOf("Session: ") + 9, setup.indexOf("\r\n", setup.indexOf("Session: ")));
            app.rtsp2.RtspServerTest.exchange(s, "PLAY " + url + " RTSP/1.0\r\nCSeq: 2\r\nSession: " + session + "\r\n\r\n");

            // Video for 1.2 s, as the USB link hands its NAL units on: program tables go out every 500 ms, KLV every second.
            for (long end = System.currentTimeMillis() + 1200; System.currentTimeMillis() < end; Thread.sleep(20)) {
                facade.frameAssembler.sink.invoke(new byte[]{0, 0, 0, 1, 0x65, 1, 2, 3});
            }
            Map<Integer, Integer> last = new HashMap<>();
            Map<Integer, Integer> seen = new HashMap<>();
            byte[] klv = null;
            try {
                while (true) {
                    DatagramPacket p = new DatagramPacket(new byte[2048], 2048);
                    rtp.receive(p);
                    byte[] d = p.getData();
                    // Each datagram holds a 12-byte RTP header followed by whole 188-byte TS
                    // packets.
                    for (int off = 12; off < p.getLength(); off += 188) {
                        // The PID is 13 bits, taken from the low five bits of byte 1 and all of
                        // byte 2, so 0x41 0x01 gives 0x101.
                        int pid = (d[off + 1] & 0x1F) << 8 | d[off + 2] & 0xFF;
                        int cc = d[off + 3] & 0x0F;
                        Integer prev = last.put(pid, cc);
                        // Counters are tracked per PID and wrap at 16, so after 15 the next must
                        // be 0.
                        if (prev != null) assertEquals("PID " + pid, (prev + 1) & 0x0F, cc);
                        seen.merge(pid, 1, Integer::sum);
                        if (pid == 0x101) klv = Arrays.copyOfRange(d, off, off + 188);
                    }
                }
            } catch (SocketTimeoutException drained) {
                // every datagram sent has been read
            }
            // Requiring two or more packets per PID ensures that each PID had at least one counter
            // step checked; 0x0000 is the program association table.
            for (int pid : new int[]{0x0000, 0x1000, 0x100, 0x101}) assertTrue(seen.toString(), seen.getOrDefault(pid, 0) >= 2);
            // The KLV packet ends its TS packet with the checksum item 01 02 and the ST 0601 sum of the
            // big-endian words from the key up to and including that 01 02.
            int key = 4;
            while (!Arrays.equals(Arrays.copyOfRange(klv, key, key + 16), BinaryEncoder.KLV_UL)) key++;
            int sum = 0;
            // The shift is 8 when i - key is even, so bytes pair up from the key into big-endian
            // words: bytes 0x12 0x34 at key and key + 1 add 0x1234. The loop stops at 186, just
            // after the 01 02, and only the low 16 bits are compared.
            for (int i = key; i < 186; i++) sum += (klv[i] & 0xFF) << 8 * ((i - key + 1) % 2);
            // The last four bytes of the TS packet must be tag 1, length 2, and the high and low
            // bytes of that sum.
            assertArrayEquals(new byte[]{1, 2, (byte) (sum >>> 8), (byte) sum}, Arrays.copyOfRange(klv, 184, 188));
        } finally {
            server.stop();
        }
    }

    @Test(timeout = 20000)
    public void aReplacedOrAbandonedUdpSenderLeavesTheSessionsWithItsSocketClosed() throws Exception {
        RtspServer server = new RtspServer(() -> null, () -> null, () -> null);
        int port = start(server);
        try (Socket s = new Socket("127.0.0.1", port)) {
            s.setSoTimeout(5000);
            // Nothing has to listen on ports 6000-6001, because no media is played in this test.
            String setup = "SETUP rtsp://127.0.0.1:" + port + "/trackID=1 RTSP/1.0\r\nCSeq: 1\r\nTransport: RTP/AVP;unicast;client_port=6000-6001\r\n\r\n";
            app.rtsp2.RtspServerTest.exchange(s, setup);
            UdpSender first = server.sessions.values().iterator().next();
            // Repeating the same SETUP on the same connection replaces the first session: the
            // count stays at 1, and the first sender's socket is closed.
            app.rtsp2.RtspServerTest.exchange(s, setup);
            assertEquals(1, ((Number) server.sessionCount.getValue()).intValue());
            assertTrue(first.socket.isClosed());

            // The client goes away without a TEARDOWN.
            UdpSender second = server.sessions.values().iterator().next();
            s.close();
            // Polls up to 100 times at 50 ms, about 5 s, for the server to notice the closed
            // connection.
            for (int i = 0; i < 100 && !second.socket.isClosed(); i++) Thread.sleep(50);
            assertEquals(0, ((Number) server.sessionCount.getValue()).intValue());
            assertTrue(second.socket.isClosed());
        } finally {
            server.stop();
        }
    }

    /** Starts server as the KLV switch starts it: running first, then the accept loop in the server's scope. Its port. */
    private static int start(RtspServer server) throws Exception {
        int port;
        // Binding port 0 and closing again finds a free port for the server to bind.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        server.running = true;
        BuildersKt.launch(server.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RtspAcceptLoop(server, port, null));
        // Waits up to 5 s for the loop to publish its ServerSocket; the port is returned even if
        // it never does.
        for (int i = 0; i < 100 && server.serverSocket == null; i++) Thread.sleep(50);
        return port;
    }
}
