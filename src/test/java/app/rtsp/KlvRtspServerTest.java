package app.rtsp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KlvRtspServerTest {

    @Test(timeout = 20000)
    public void answersRtspAndDeliversToThePlayingUdpClient() throws Exception {
        RtspServer server = new RtspServer(() -> null, () -> null, () -> null);
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        // Started as the KLV switch starts it: running first, then the accept loop in the server's scope.
        server.running = true;
        async.CoroutineBuilders.launch(server.scope, null, 0, new RtspAcceptLoop(server, port, null), 3);
        for (int i = 0; i < 100 && server.serverSocket == null; i++) Thread.sleep(50);
        try (Socket s = new Socket("127.0.0.1", port);
             DatagramSocket rtp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            s.setSoTimeout(5000);
            rtp.setSoTimeout(5000);
            String url = "rtsp://127.0.0.1:" + port + "/";
            assertTrue(app.rtsp2.RtspServerTest.exchange(s, "OPTIONS " + url + " RTSP/1.0\r\nCSeq: 1\r\n\r\n").contains("Public: OPTIONS, DESCRIBE, SETUP, PLAY, TEARDOWN"));
            String sdp = app.rtsp2.RtspServerTest.exchange(s, "DESCRIBE " + url + " RTSP/1.0\r\nCSeq: 2\r\n\r\n");
            assertTrue(sdp, sdp.contains("m=video 0 RTP/AVP 33\r\na=rtpmap:33 MP2T/90000\r\n"));
            String setup = app.rtsp2.RtspServerTest.exchange(s, "SETUP " + url + "trackID=1 RTSP/1.0\r\nCSeq: 3\r\nTransport: RTP/AVP;unicast;client_port="
                    + rtp.getLocalPort() + "-" + (rtp.getLocalPort() + 1) + "\r\n\r\n");
            assertTrue(setup, setup.contains("Transport: RTP/AVP;unicast;client_port=" + rtp.getLocalPort()));
            String session = setup.substring(setup.indexOf("Session: ") + 9, setup.indexOf("\r\n", setup.indexOf("Session: ")));
            assertTrue(app.rtsp2.RtspServerTest.exchange(s, "PLAY " + url + " RTSP/1.0\r\nCSeq: 4\r\nSession: " + session + "\r\n\r\n").startsWith("RTSP/1.0 200 OK"));
            assertEquals(1, ((Number) server.sessionCount.getValue()).intValue());
            assertTrue(app.rtsp2.RtspServerTest.exchange(s, "RECORD " + url + " RTSP/1.0\r\nCSeq: 5\r\n\r\n").startsWith("RTSP/1.0 405 Method Not Allowed"));

            // The media push sends TS packets through the session's sender once it plays.
            UdpSender sender = server.sessions.get(session);
            assertTrue(sender.playing);
            byte[] ts = server.packetizer.packetize(new byte[]{0, 0, 0, 1, 0x65, 1, 2, 3}, 0, 0xE0, true).get(0);
            sender.send(ts);
            DatagramPacket p = new DatagramPacket(new byte[2048], 2048);
            rtp.receive(p);
            assertArrayEquals(ts, Arrays.copyOf(p.getData(), p.getLength()));

            assertTrue(app.rtsp2.RtspServerTest.exchange(s, "TEARDOWN " + url + " RTSP/1.0\r\nCSeq: 6\r\nSession: " + session + "\r\n\r\n").startsWith("RTSP/1.0 200 OK"));
            assertEquals(0, ((Number) server.sessionCount.getValue()).intValue());
        } finally {
            server.stop();
        }
    }
}
