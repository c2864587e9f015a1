/*
 * Serves one H.264 stream over RTSP: readRequest parses a request from a client's text stream,
 * handleRequest answers it, and onNalUnit fans each incoming NAL unit out to every playing
 * session's RtpPacketizer. Sessions live in a concurrent map keyed by a random hex ID, shared by
 * client coroutines and the thread feeding video; after each change the entry count is pushed to a
 * StateFlow. The latest SPS and PPS are cached so DESCRIBE can put them in the SDP and PLAY can
 * send them ahead of live frames. stop() cancels accepting, closes the listening socket, releases
 * every session and resets state.
 */
package app.rtsp2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.ArraysKt;
import kotlin.random.PlatformRandomKt;
import kotlin.random.Random;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class RtspServer {
    /**
     * SupervisorJob on the IO dispatcher, so one failing child coroutine does not cancel its
     * siblings or the scope.
     */
    public final kotlinx.coroutines.internal.ContextScope scope;

    /**
     * stop() resets these three to 0 and null.
     */
    public volatile int activePort;
    public ServerSocket serverSocket;
    public Job acceptJob;

    /**
     * Session ID to ListenerHost; SETUP and TEARDOWN write it from client coroutines while
     * onNalUnit iterates it, which a concurrent map allows without failing.
     */
    public final ConcurrentHashMap sessions = new ConcurrentHashMap();
    /**
     * Latest SPS and PPS without start codes, stored as copies; readers copy each field into a
     * local once so the value cannot change mid-use.
     */
    public volatile byte[] spsCache;
    public volatile byte[] ppsCache;

    /**
     * Mutable flows are written only here; the asStateFlow views give observers read-only client
     * count and running flag.
     */
    public final MutableStateFlow clientCountState;
    public final StateFlow clientCountFlow;
    public final MutableStateFlow runningState;
    public final StateFlow runningFlow;

    public RtspServer() {
        this.scope = (kotlinx.coroutines.internal.ContextScope) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        this.clientCountState = StateFlowKt.MutableStateFlow(0);
        this.clientCountFlow = FlowKt.asStateFlow(this.clientCountState);
        this.runningState = StateFlowKt.MutableStateFlow(false);
        this.runningFlow = FlowKt.asStateFlow(this.runningState);
    }

    /**
     * Returns null at end of stream or when the request line has fewer than two space-separated
     * parts; blank lines before the request line are skipped by calling itself again.
     */
    public static RtspRequest readRequest(BufferedReader br) throws IOException {
        String requestLine = br.readLine();
        if (requestLine == null) {
            return null;
        }
        if (StringsKt.isBlank(requestLine)) {
            return readRequest(br);
        }
        // Splits on single spaces, so two spaces in a row would make the URI part empty.
        List<String> parts = StringsKt.split(requestLine, new String[]{" "}, false, 0);
        if (parts.size() < 2) {
            return null;
        }
        String method = parts.get(0);
        String uri = parts.get(1);
        LinkedHashMap headers = new LinkedHashMap();
        // Reads headers until the first blank line or end of stream; any body after the blank line
        // stays unread.
        while (true) {
            String line = br.readLine();
            if (line == null) {
                break;
            }
            if (!StringsKt.isBlank(line)) {
                int colonIdx = StringsKt.indexOf(line, ':', 0, false);
                // Lines without a colon, or starting with one, are dropped; both sides are
                // trimmed, e.g. "CSeq:  3" stores "CSeq" to "3".
                if (colonIdx > 0) {
                    String key = StringsKt.trim(line.substring(0, colonIdx)).toString();
                    String value = StringsKt.trim(line.substring(colonIdx + 1)).toString();
                    headers.put(key, value);
                }
            } else {
                break;
            }
        }
        Log.d("Fpv-RtspServer", "← RTSP " + method + " " + uri + " headers=" + headers);
        return new RtspRequest(method, uri, headers);
    }

    public final void onNalUnit(byte[] nal) {
        Intrinsics.checkNotNullParameter(nal, "nal");
        // Inputs under 5 bytes are dropped before stripping, so a bare 4-byte start code never
        // reaches the sessions.
        if (nal.length < 5) {
            return;
        }
        // Strip an Annex B start code (00 00 00 01 or 00 00 01)
        int startCodeLen = 0;
        if (nal.length >= 4 && nal[0] == 0 && nal[1] == 0 && nal[2] == 0 && nal[3] == 1) {
            startCodeLen = 4;
        } else if (nal.length >= 3 && nal[0] == 0 && nal[1] == 0 && nal[2] == 1) {
            startCodeLen = 3;
        }
        if (startCodeLen > 0) {
            nal = ArraysKt.copyOfRange(nal, startCodeLen, nal.length);
        }
        if (nal.length == 0) {
            return;
        }
        // NAL types 7 and 8 are SPS and PPS
        int nalType = nal[0] & 31;
        if (nalType == 7) {
            // Copies keep later changes to the caller's array out of the cache; SPS and PPS are
            // still forwarded to sessions like any other unit.
            this.spsCache = nal.clone();
            Log.d("Fpv-RtspServer", "Cached SPS (" + nal.length + " bytes)");
        } else if (nalType == 8) {
            this.ppsCache = nal.clone();
            Log.d("Fpv-RtspServer", "Cached PPS (" + nal.length + " bytes)");
        }
        if (this.sessions.isEmpty()) {
            return;
        }
        // Sessions not yet in PLAY are skipped, and a failure in one session is logged without
        // stopping delivery to the rest.
        Collection sessionValues = this.sessions.values();
        for (ListenerHost session : (Collection<ListenerHost>) sessionValues) {
            if (session.playing) {
                try {
                    // Read once into a local because teardownSession can null the field from
                    // another thread.
                    RtpPacketizer rtpPacketizer = session.packetizer;
                    if (rtpPacketizer != null) {
                        rtpPacketizer.packetize(nal);
                    }
                } catch (Exception e) {
                    Log.w("Fpv-RtspServer", "Send to session " + session.id + " failed: " + e.getMessage());
                }
            }
        }
    }

    /**
     * session is what this connection got from an earlier SETUP, or null; only SETUP responses
     * carry a new one. SocketException comes from creating the UDP socket.
     */
    public final RtspResponse handleRequest(RtspRequest request, Socket socket, OutputStream outputStream, ListenerHost session) throws SocketException {
        // Every reply echoes CSeq, using "0" when the header is missing.
        String cseq = (String) request.headers.get("CSeq");
        if (cseq == null) {
            cseq = "0";
        }
        switch (request.method) {
            case "OPTIONS":
                return new RtspResponse("RTSP/1.0 200 OK\r\nCSeq: " + cseq + "\r\nPublic: OPTIONS, DESCRIBE, SETUP, PLAY, TEARDOWN, GET_PARAMETER\r\nServer: DJI-FPV-Bridge RTSP/1.0\r\n\r\n", null);

            case "DESCRIBE":
                String sprop = "";
                byte[] sps = this.spsCache;
                byte[] pps = this.ppsCache;
                if (sps != null && pps != null) {
                    String spsB64 = Base64.encodeToString(sps, Base64.NO_WRAP);
                    String ppsB64 = Base64.encodeToString(pps, Base64.NO_WRAP);
                    sprop = ";sprop-parameter-sets=" + spsB64 + "," + ppsB64;
                } else {
                    Log.w("Fpv-RtspServer", "DESCRIBE: SPS/PPS not yet cached — SDP will lack sprop-parameter-sets. Decoder must wait for in-band SPS/PPS.");
                }
                String uri = request.uri;
                // Announces one H.264 track on payload type 96 and the 90 kHz clock, matching
                // RtpPacketizer; control URL is the request URI plus "/trackID=1".
                String sdp = "v=0\r\n" + ("o=- " + System.currentTimeMillis() + " 1 IN IP4 0.0.0.0\r\n") + "s=DJI FPV Bridge\r\nt=0 0\r\na=tool:DJI-FPV-Bridge RTSP/1.0\r\nm=video 0 RTP/AVP 96\r\nc=IN IP4 0.0.0.0\r\na=rtpmap:96 H264/90000\r\n" + ("a=fmtp:96 packetization-mode=1" + sprop + "\r\n") + ("a=control:" + uri + "/trackID=1\r\n");
                Intrinsics.checkNotNullExpressionValue(sdp, "StringBuilder().apply(builderAction).toString()");
                // Content-Length counts UTF-8 bytes of the SDP, not characters.
                byte[] sdpBytes = sdp.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(sdpBytes, "this as java.lang.String).getBytes(charset)");
                return new RtspResponse("RTSP/1.0 200 OK\r\nCSeq: " + cseq + "\r\nContent-Type: application/sdp\r\nContent-Base: " + uri + "/\r\nContent-Length: " + sdpBytes.length + "\r\nServer: DJI-FPV-Bridge RTSP/1.0\r\n\r\n" + sdp, null);

            case "SETUP":
                String transport = (String) request.headers.get("Transport");
                if (transport == null) {
                    transport = "";
                }
                // Eight lowercase hex digits of a random int, e.g. -1 gives "ffffffff"; the SSRC
                // is drawn separately and reported in uppercase.
                String sessionId = String.format("%08x", Arrays.copyOf(new Object[]{Integer.valueOf(PlatformRandomKt.asJavaRandom(Random.Default).nextInt())}, 1));
                int ssrc = PlatformRandomKt.asJavaRandom(Random.Default).nextInt();
                Log.i("Fpv-RtspServer", "SETUP Transport: ".concat(transport));
                matching.RegexMatch tcpMatch = text.regex.Regex.find(new text.regex.Regex("interleaved=(\\d+)-(\\d+)"), transport);
                Pair tcp;
                Integer tcpRtp;
                Integer tcpRtcp;
                if (tcpMatch != null && (tcpRtp = StringsKt.toIntOrNull((String) tcpMatch.groupValues().get(1))) != null
                        && (tcpRtcp = StringsKt.toIntOrNull((String) tcpMatch.groupValues().get(2))) != null) {
                    tcp = new Pair(tcpRtp, tcpRtcp);
                } else {
                    tcp = null;
                }
                // TCP is chosen when an interleaved pair parses as two ints or "TCP" appears
                // anywhere in Transport, ignoring case; without a pair the channels default to 0
                // and 1.
                if (tcp != null || StringsKt.contains(transport, "TCP", true)) {
                    int chanRtp = tcp != null ? ((Number) tcp.getFirst()).intValue() : 0;
                    int chanRtcp = tcp != null ? ((Number) tcp.getSecond()).intValue() : 1;
                    // Packets go into this client's own RTSP output stream, so there is no socket
                    // to close and NoopRelease is enough.
                    InterleavedRtpSink tcpSink = new InterleavedRtpSink(outputStream, chanRtp, 3);
                    RtpPacketizer tcpPacketizer = new RtpPacketizer(ssrc, tcpSink, NoopRelease.INSTANCE);
                    InetAddress clientAddress = socket.getInetAddress();
                    Intrinsics.checkNotNullExpressionValue(clientAddress, "getInetAddress(...)");
                    ListenerHost tcpSession = new ListenerHost(sessionId, clientAddress, TransportType.TCP_INTERLEAVED, 0, 0, 0, chanRtp, chanRtcp, ssrc, tcpPacketizer, 1336);
                    // Registered now, but onNalUnit skips it until PLAY sets playing.
                    this.sessions.put(sessionId, tcpSession);
                    this.clientCountState.setValue(this.sessions.size());
                    Log.i("Fpv-RtspServer", "SETUP TCP interleaved session=" + sessionId + " channels=" + chanRtp + "-" + chanRtcp);
                    return new RtspResponse("RTSP/1.0 200 OK\r\nCSeq: " + cseq + "\r\nSession: " + sessionId + ";timeout=60\r\nTransport: RTP/AVP/TCP;unicast;interleaved=" + chanRtp + "-" + chanRtcp + ";ssrc=" + String.format("%08X", Arrays.copyOf(new Object[]{Integer.valueOf(ssrc)}, 1)) + "\r\nServer: DJI-FPV-Bridge RTSP/1.0\r\n\r\n", tcpSession);
                }
                // Reached only when TCP was not chosen; without a client_port pair the request
                // ends with 461 below.
                matching.RegexMatch udpMatch = text.regex.Regex.find(new text.regex.Regex("client_port=(\\d+)-(\\d+)"), transport);
                Pair udpPorts;
                Integer udpRtp;
                Integer udpRtcp;
                if (udpMatch != null && (udpRtp = StringsKt.toIntOrNull((String) udpMatch.groupValues().get(1))) != null
                        && (udpRtcp = StringsKt.toIntOrNull((String) udpMatch.groupValues().get(2))) != null) {
                    udpPorts = new Pair(udpRtp, udpRtcp);
                } else {
                    udpPorts = null;
                }
                if (udpPorts != null) {
                    int clientRtp = ((Number) udpPorts.getFirst()).intValue();
                    int clientRtcp = ((Number) udpPorts.getSecond()).intValue();
                    // The socket RTP leaves from is the server_port reported
                    DatagramSocket udpSock = new DatagramSocket();
                    int serverPort = udpSock.getLocalPort();
                    InetAddress clientAddress = socket.getInetAddress();
                    Intrinsics.checkNotNullExpressionValue(clientAddress, "getInetAddress(...)");
                    UdpRtpSink udpSink = new UdpRtpSink(udpSock, clientAddress, clientRtp);
                    // SocketRelease holds the new datagram socket, so teardownSession or stop
                    // closes it through release.
                    RtpPacketizer udpPacketizer = new RtpPacketizer(ssrc, udpSink, new SocketRelease(21, udpSock));
                    InetAddress sessionAddress = socket.getInetAddress();
                    Intrinsics.checkNotNullExpressionValue(sessionAddress, "getInetAddress(...)");
                    ListenerHost udpSession = new ListenerHost(sessionId, sessionAddress, TransportType.UDP, clientRtp, clientRtcp, serverPort, 0, 0, ssrc, udpPacketizer, 1472);
                    this.sessions.put(sessionId, udpSession);
                    this.clientCountState.setValue(this.sessions.size());
                    Log.i("Fpv-RtspServer", "SETUP UDP session=" + sessionId + " client=" + socket.getInetAddress().getHostAddress() + ":" + clientRtp);
                    // Reports serverPort and serverPort + 1, e.g. local port 50000 gives
                    // server_port=50000-50001.
                    return new RtspResponse("RTSP/1.0 200 OK\r\nCSeq: " + cseq + "\r\nSession: " + sessionId + ";timeout=60\r\nTransport: RTP/AVP;unicast;client_port=" + clientRtp + "-" + clientRtcp + ";server_port=" + serverPort + "-" + (serverPort + 1) + ";ssrc=" + String.format("%08X", Arrays.copyOf(new Object[]{Integer.valueOf(ssrc)}, 1)) + "\r\nServer: DJI-FPV-Bridge RTSP/1.0\r\n\r\n", udpSession);
                }
                Log.w("Fpv-RtspServer", "SETUP: Unsupported Transport: ".concat(transport));
                return errorResponse(461, cseq, "Unsupported Transport");

            case "PLAY":
                // PLAY with no prior SETUP on this connection gets 454.
                if (session == null) {
                    return errorResponse(454, cseq, "Session Not Found");
                }
                session.playing = true;
                Log.i("Fpv-RtspServer", "PLAY session=" + session.id + " transport=" + session.transport);
                byte[] spsCacheLocal = this.spsCache;
                byte[] ppsCacheLocal = this.ppsCache;
                // Both must be cached or neither is sent; they go through the session's
                // packetizer, SPS then PPS, before this method returns the reply.
                if (spsCacheLocal != null && ppsCacheLocal != null) {
                    RtpPacketizer rtpPacketizer = session.packetizer;
                    if (rtpPacketizer != null) {
                        rtpPacketizer.packetize(spsCacheLocal);
                    }
                    RtpPacketizer rtpPacketizer2 = session.packetizer;
                    if (rtpPacketizer2 != null) {
                        rtpPacketizer2.packetize(ppsCacheLocal);
                    }
                    Log.d("Fpv-RtspServer", "Sent cached SPS+PPS to session " + session.id);
                } else {
                    Log.w("Fpv-RtspServer", "PLAY: No cached SPS/PPS available yet — decoder will wait for in-band");
                }
                return new RtspResponse("RTSP/1.0 200 OK\r\nCSeq: " + cseq + "\r\nSession: " + session.id + "\r\nRange: npt=0.000-\r\nServer: DJI-FPV-Bridge RTSP/1.0\r\n\r\n", null);

            case "GET_PARAMETER":
                // The Session header appears only when the connection already has a session.
                String sessionHeader = session != null ? "Session: " + session.id + "\r\n" : "";
                return new RtspResponse("RTSP/1.0 200 OK\r\nCSeq: " + cseq + "\r\n" + sessionHeader + "Server: DJI-FPV-Bridge RTSP/1.0\r\n\r\n", null);

            case "TEARDOWN":
                // Replies 200 even without a session, so a repeated TEARDOWN still succeeds.
                if (session != null) {
                    String sid = session.id;
                    Log.i("Fpv-RtspServer", "TEARDOWN session=" + sid);
                    teardownSession(sid);
                }
                return new RtspResponse("RTSP/1.0 200 OK\r\nCSeq: " + cseq + "\r\nServer: DJI-FPV-Bridge RTSP/1.0\r\n\r\n", null);

            default:
                // Any other method, e.g. ANNOUNCE, gets 405.
                return errorResponse(405, cseq, "Method Not Allowed");
        }
    }

    /**
     * E.g. (454, "3", "Session Not Found") gives status line "RTSP/1.0 454 Session Not Found" with
     * CSeq 3 and no session.
     */
    public static RtspResponse errorResponse(int code, String cseq, String message) {
        return new RtspResponse("RTSP/1.0 " + code + " " + message + "\r\nCSeq: " + cseq + "\r\nServer: DJI-FPV-Bridge RTSP/1.0\r\n\r\n", null);
    }

    /**
     * Removing first hides the session from onNalUnit; then release runs and the entry is disarmed
     * in case another thread still holds it. The count is republished even for an unknown ID.
     */
    public final void teardownSession(String sessionId) {
        ListenerHost removed = (ListenerHost) this.sessions.remove(sessionId);
        if (removed != null) {
            RtpPacketizer rtpPacketizer = removed.packetizer;
            if (rtpPacketizer != null) {
                rtpPacketizer.release.invoke();
            }
            removed.packetizer = null;
            removed.playing = false;
        }
        this.clientCountState.setValue(this.sessions.size());
    }

    /**
     * Cancelling before closing makes the accept loop's isActive check false, so the exception
     * from close-unblocked accept is not logged; errors from close itself are discarded.
     */
    public final void stop() {
        Job job = this.acceptJob;
        if (job != null) {
            job.cancel(null);
        }
        this.acceptJob = null;
        try {
            ServerSocket serverSocket = this.serverSocket;
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        this.serverSocket = null;
        this.activePort = 0;
        Collection sessionValues = this.sessions.values();
        Intrinsics.checkNotNullExpressionValue(sessionValues, "<get-values>(...)");
        // Each release runs before the map is cleared, closing UDP sockets; packetizer and playing
        // are reset so a later onNalUnit call on a held reference skips the session.
        for (ListenerHost session : (Collection<ListenerHost>) sessionValues) {
            RtpPacketizer rtpPacketizer = session.packetizer;
            if (rtpPacketizer != null) {
                rtpPacketizer.release.invoke();
            }
            session.packetizer = null;
            session.playing = false;
        }
        this.sessions.clear();
        this.clientCountState.setValue(0);
        this.runningState.setValue(Boolean.FALSE);
        Log.i("Fpv-RtspServer", "RTSP server stopped");
    }
}
