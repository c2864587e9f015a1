/*
 * Tests the H.264 RtspServer over loopback. The SDP carries parameter sets fed before any client
 * arrived, PLAY resends them, and later NAL units go out as RTP, with large ones split into FU-A
 * fragments. A repeated SETUP on one connection replaces the session. exchange, shared with the
 * KLV server's tests, reads exactly one reply, so nothing of the next reply is consumed.
 */
package app.rtsp2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@RunWith(RobolectricTestRunner.class)
public class RtspServerTest {

    /** Sends one RTSP request and reads the reply, body included. */
    public static String exchange(Socket s, String request) throws Exception {
        OutputStream out = s.getOutputStream();
        out.write(request.getBytes(StandardCharsets.US_ASCII));
        out.flush();
        InputStream in = s.getInputStream();
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        // Reading one byte at a time stops right at the blank line, so no byte past the headers is
        // taken; at end of stream the partial text is returned.
        while (!head.toString("US-ASCII").endsWith("\r\n\r\n")) {
            int b = in.read();
            if (b < 0) break;
            head.write(b);
        }
        String text = head.toString("US-ASCII");
        // The header is matched case-sensitively with exactly one space, and a reply without it
        // gets no body read.
        int at = text.indexOf("Content-Length: ");
        if (at >= 0) {
            int len = Integer.parseInt(text.substring(at + 16, text.indexOf("\r\n", at)));
            byte[] body = new byte[len];
            for (int n = 0; n < len; ) n += in.read(body, n, len - n);
            text += new String(body, StandardCharsets.US_ASCII);
        }
        return text;
    }

    @Test(timeout = 20000)
    public void servesSdpAndSendsRtpOfFedNalsToUdpClient() throws Exception {
        RtspServer server = new RtspServer();
        ServerSocket listen = start(server);
        byte[] sps = {0x67, 0x42, (byte) 0xC0, 0x1E, (byte) 0xDA, 0x02, (byte) 0x80};
        byte[] pps = {0x68, (byte) 0xCE, 0x3C, (byte) 0x80};
        // Both units are fed with a four-byte start code before any client exists; the SDP and
        // PLAY below depend on the server having kept them.
        server.onNalUnit(concat(new byte[]{0, 0, 0, 1}, sps));
        server.onNalUnit(concat(new byte[]{0, 0, 0, 1}, pps));
        try (Socket s = new Socket("127.0.0.1", listen.getLocalPort());
             DatagramSocket rtp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            s.setSoTimeout(5000);
            rtp.setSoTimeout(5000);
            String url = "rtsp://127.0.0.1:" + listen.getLocalPort() + "/live";
            assertTrue(exchange(s, "OPTIONS " + url + " RTSP/1.0\r\nCSeq: 1\r\n\r\n").contains("Public: OPTIONS, DESCRIBE, SETUP, PLAY"));
            String sdp = exchange(s, "DESCRIBE " + url + " RTSP/1.0\r\nCSeq: 2\r\n\r\n");
            assertTrue(sdp, sdp.contains("m=video 0 RTP/AVP 96\r\n"));
            // Base64 flag 2 is NO_WRAP; the parameter sets appear without start codes, SPS first
            // and then PPS, separated by a comma.
            assertTrue(sdp, sdp.contains("sprop-parameter-sets=" + Base64.encodeToString(sps, 2) + "," + Base64.encodeToString(pps, 2)));
            int port = rtp.getLocalPort();
            String setup = exchange(s, "SETUP " + url + "/trackID=1 RTSP/1.0\r\nCSeq: 3\r\nTransport: RTP/AVP;unicast;client_port=" + port + "-" + (port + 1) + "\r\n\r\n");
            assertTrue(setup, setup.startsWith("RTSP/1.0 200 OK"));
            // This server follows the session id with a ;timeout parameter, so the id ends there.
            String session = setup.substring(setup.indexOf("Session: ") + 9, setup.indexOf(";timeout"));
            assertTrue(exchange(s, "PLAY " + url + " RTSP/1.0\r\nCSeq: 4\r\nSession: " + session + "\r\n\r\n").startsWith("RTSP/1.0 200 OK"));
            assertEquals(1, ((Number) server.clientCountState.getValue()).intValue());

            // PLAY sends the cached SPS and PPS, then a fed IDR too large for one packet goes as FU-A.
            assertArrayEquals(sps, receivePayload(rtp));
            assertArrayEquals(pps, receivePayload(rtp));
            byte[] idr = new byte[3000];
            idr[0] = 0x65;
            for (int i = 1; i < idr.length; i++) idr[i] = (byte) i;
            // A three-byte start code is accepted as well, and 3000 bytes are more than one packet
            // holds, which forces fragmentation.
            server.onNalUnit(concat(new byte[]{0, 0, 1}, idr));
            ByteArrayOutputStream rebuilt = new ByteArrayOutputStream();
            byte[] fu;
            do {
                fu = receivePayload(rtp);
                // Type 28 in the low five bits of the first payload byte marks an FU-A fragment.
                assertEquals(28, fu[0] & 31);
                // On the start fragment, the original NAL header is rebuilt from the indicator's
                // top three bits and the header's type: 0x7C and 0x85 give back 0x65.
                if ((fu[1] & 0x80) != 0) rebuilt.write((fu[0] & 0xE0) | (fu[1] & 31));
                rebuilt.write(fu, 2, fu.length - 2);
            } while ((fu[1] & 0x40) == 0);
            assertArrayEquals(idr, rebuilt.toByteArray());

            assertTrue(exchange(s, "TEARDOWN " + url + " RTSP/1.0\r\nCSeq: 5\r\nSession: " + session + "\r\n\r\n").startsWith("RTSP/1.0 200 OK"));
            assertEquals(0, ((Number) server.clientCountState.getValue()).intValue());
        } finally {
            server.stop();
        }
    }

    @Test(timeout = 20000)
    public void aSecondSetupOnTheConnectionReplacesTheFirstSession() throws Exception {
        RtspServer server = new RtspServer();
        ServerSocket listen = start(server);
        try (Socket s = new Socket("127.0.0.1", listen.getLocalPort())) {
            s.setSoTimeout(5000);
            String setup = "SETUP rtsp://127.0.0.1:" + listen.getLocalPort() + "/live/trackID=1 RTSP/1.0\r\nCSeq: 1\r\nTransport: RTP/AVP;unicast;client_port=6000-6001\r\n\r\n";
            exchange(s, setup);
            String second = exchange(s, setup);
            assertEquals(1, ((Number) server.clientCountState.getValue()).intValue());
            // A count of 1, with the stored key being the second reply's id, shows that the first
            // session was removed.
            assertTrue(server.sessions.containsKey(second.substring(second.indexOf("Session: ") + 9, second.indexOf(";timeout"))));
        } finally {
            server.stop();
        }
    }

    /** Starts server as the RTSP switch starts it: bind, then the accept loop in the server's scope. Its socket. */
    private static ServerSocket start(RtspServer server) throws Exception {
        ServerSocket listen = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        server.serverSocket = listen;
        server.acceptJob = BuildersKt.launch(server.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AcceptLoop(listen, server, null));
        return listen;
    }

    private static byte[] receivePayload(DatagramSocket rtp) throws Exception {
        DatagramPacket p = new DatagramPacket(new byte[2048], 2048);
        rtp.receive(p);
        // Payload type 96 sits in the low seven bits of byte 1; the top bit is the marker and is
        // masked off.
        assertEquals(96, p.getData()[1] & 0x7F);
        // The payload is taken after a fixed 12-byte header, so the packets are expected to carry
        // no CSRCs or extension.
        return Arrays.copyOfRange(p.getData(), 12, p.getLength());
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
