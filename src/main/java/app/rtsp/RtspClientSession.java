/*
 * Serves one RTSP connection by reading requests line by line, parsing the request line and
 * headers, and answering OPTIONS, DESCRIBE, SETUP, PLAY, TEARDOWN and GET_PARAMETER, with 405 for
 * anything else. SETUP creates a UdpSender for this connection, registers it in the server's
 * sessions map under a new id and republishes the session count; PLAY marks it playing and
 * TEARDOWN removes it. Once the loop ends, whether by end of stream, TEARDOWN, an exception or the
 * server stopping, the sender is unregistered and both sockets are closed.
 */
package app.rtsp;

import matching.RegexMatch;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.List;

import text.regex.GroupList;
import text.regex.Regex;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * Runs as a suspending coroutine.
 * Parses the RTSP request stream on the socket and sends the appropriate reply.
 * UDP packet delivery is handled by [UdpSender] — this class only handles signaling.
 */
public final class RtspClientSession extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RtspServer server;
    /**
     * The accepted connection; this session closes it when it finishes.
     */
    public final Socket socket;

    public RtspClientSession(RtspServer server, Socket socket, Continuation continuation) {
        super(2, continuation);
        this.server = server;
        this.socket = socket;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The scope argument is not kept, because the session needs only the server and the
        // socket.
        return new RtspClientSession(this.server, this.socket, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RtspClientSession) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // Decoded with the platform default charset; each request is a request line followed
            // by headers up to a blank line.
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            OutputStream output = socket.getOutputStream();
            // At most one sender per connection; a repeated SETUP replaces it.
            UdpSender sender = null;
            try {
                try {
                    requests:
                    while (server.running && !socket.isClosed()) {
                        String requestLine = reader.readLine();
                        // Null means the client closed its side of the connection.
                        if (requestLine == null) {
                            break;
                        }
                        LinkedHashMap headers = new LinkedHashMap();
                        while (true) {
                            String line = reader.readLine();
                            // Headers end at a blank line or end of stream; a line without a
                            // colon, or one starting with a colon, is skipped, and a repeated name
                            // keeps its last value.
                            if (line == null || StringsKt.isBlank(line)) {
                                break;
                            }
                            int colon = StringsKt.indexOf(line, ':', 0, false);
                            if (colon > 0) {
                                headers.put(StringsKt.trim(line.substring(0, colon)).toString(), StringsKt.trim(line.substring(colon + 1)).toString());
                            }
                        }
                        // Split on single spaces; a line with fewer than two parts gets no reply,
                        // although its headers have already been consumed.
                        List parts = StringsKt.split(requestLine, new String[]{" "}, false, 0);
                        if (parts.size() >= 2) {
                            String method = (String) parts.get(0);
                            // The lookup is case-sensitive, so a header sent as cseq is not found
                            // and the reply carries 0.
                            String cseq = (String) headers.get("CSeq");
                            if (cseq == null) {
                                cseq = "0";
                            }
                            // Method names match case-sensitively, so a request for options falls
                            // to the 405 branch.
                            switch (method) {
                                case "GET_PARAMETER":
                                    Intrinsics.checkNotNull(output);
                                    // Mask 24 has bit 8 set, so the null header map is replaced by
                                    // an empty one.
                                    RtspServer.writeSimpleResponse(output, 200, cseq, null, 24);
                                    break;
                                case "OPTIONS":
                                    Intrinsics.checkNotNull(output);
                                    RtspServer.writeSimpleResponse(output, 200, cseq, MapsKt.mapOf(new Pair("Public", "OPTIONS, DESCRIBE, SETUP, PLAY, TEARDOWN, GET_PARAMETER")), 16);
                                    break;
                                case "DESCRIBE":
                                    // One MPEG-TS track (payload type 33, 90 kHz clock) with
                                    // control trackID=1; the SDP is plain ASCII, so its char
                                    // length equals the UTF-8 byte count sent in Content-Length.
                                    String sdp = new StringBuilder().append("v=0\r\n").append("o=- 0 0 IN IP4 0.0.0.0\r\n").append("s=DJI FPV Bridge KLV\r\n").append("t=0 0\r\n").append("m=video 0 RTP/AVP 33\r\n").append("a=rtpmap:33 MP2T/90000\r\n").append("a=control:trackID=1\r\n").toString();
                                    Intrinsics.checkNotNullExpressionValue(sdp, "StringBuilder().apply(builderAction).toString()");
                                    Intrinsics.checkNotNull(output);
                                    RtspServer.writeResponse(output, 200, cseq, MapsKt.mapOf(new Pair("Content-Type", "application/sdp"), new Pair("Content-Length", String.valueOf(sdp.length()))), sdp);
                                    break;
                                case "SETUP":
                                    // The sender a later SETUP replaces leaves the map with its
                                    // socket closed.
                                    if (sender != null) {
                                        server.sessions.remove(sender.sessionId);
                                        if (sender.socket != null) sender.socket.close();
                                    }
                                    String transportHdr = (String) headers.get("Transport");
                                    if (transportHdr == null) {
                                        transportHdr = "";
                                    }
                                    // The first SETUP on a new server yields klv-1, the next
                                    // klv-2.
                                    String sessionId = "klv-" + server.sessionCounter.incrementAndGet();
                                    // Matching is case-sensitive; an interleaved sender writes
                                    // into this connection's own output stream.
                                    if (StringsKt.contains(transportHdr, "TCP", false) || StringsKt.contains(transportHdr, "interleaved", false)) {
                                        sender = new UdpSender(sessionId, output, true, null, 0);
                                    } else {
                                        Regex regex = new Regex("client_port=(\\d+)");
                                        // For client_port=6000-6001 the first group is 6000; with
                                        // no match, or digits too large for an int (toIntOrNull
                                        // then gives null), the port falls back to 5004.
                                        RegexMatch match = Regex.find(regex, transportHdr);
                                        String portText;
                                        Integer parsedPort;
                                        int clientPort;
                                        if (match != null
                                                && (portText = (String) ((GroupList) match.groupValues()).get(1)) != null
                                                && (parsedPort = StringsKt.toIntOrNull(portText)) != null) {
                                            clientPort = parsedPort;
                                        } else {
                                            clientPort = 5004;
                                        }
                                        // Datagrams go to the address this RTSP client connected
                                        // from, not to any address named in the header.
                                        sender = new UdpSender(sessionId, output, false, this.socket.getInetAddress(), clientPort);
                                    }
                                    server.sessions.put(sessionId, sender);
                                    // Republished after every add or remove so the flow keeps
                                    // matching the map size.
                                    server.sessionCount.setValue(Integer.valueOf(server.sessions.size()));
                                    // Echoes port P as P-(P+1), e.g. 6000-6001, or 5004-5005 for
                                    // the default.
                                    String transport = sender.interleaved ? "RTP/AVP/TCP;unicast;interleaved=0-1" : "RTP/AVP;unicast;client_port=" + sender.port + "-" + (sender.port + 1);
                                    Intrinsics.checkNotNull(output);
                                    RtspServer.writeSimpleResponse(output, 200, cseq, MapsKt.mapOf(new Pair("Transport", transport), new Pair("Session", sessionId)), 16);
                                    break;
                                case "PLAY":
                                    if (sender != null) {
                                        // PLAY only sets the flag and sends no data here; without
                                        // a prior SETUP the reply carries an empty Session header.
                                        sender.playing = true;
                                    }
                                    Intrinsics.checkNotNull(output);
                                    String sessionHdr = sender == null ? "" : sender.sessionId;
                                    RtspServer.writeSimpleResponse(output, 200, cseq, MapsKt.mapOf(new Pair("Session", sessionHdr)), 16);
                                    break;
                                case "TEARDOWN":
                                    if (sender != null) {
                                        // The sender is stopped and unregistered before the 200
                                        // reply is written.
                                        server.sessions.remove(sender.sessionId);
                                        server.sessionCount.setValue(Integer.valueOf(server.sessions.size()));
                                        sender.playing = false;
                                        DatagramSocket sock = sender.socket;
                                        if (sock != null) {
                                            sock.close();
                                        }
                                    }
                                    Intrinsics.checkNotNull(output);
                                    RtspServer.writeSimpleResponse(output, 200, cseq, null, 24);
                                    // a teardown ends the connection
                                    break requests;
                                default:
                                    Intrinsics.checkNotNull(output);
                                    // Any other method gets 405 Method Not Allowed; mask 24 drops
                                    // the extra headers.
                                    RtspServer.writeSimpleResponse(output, 405, cseq, null, 24);
                                    break;
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Read or write failures, such as a reset connection, end the loop here and
                    // fall through to the cleanup below.
                    Log.d("KlvRtsp", "Client disconnected: " + ex.getMessage());
                }
            } catch (Throwable th) {
                // A non-Exception Throwable still removes the session and closes the sockets before
                // it propagates.
                if (sender != null) {
                    this.server.sessions.remove(sender.sessionId);
                    this.server.sessionCount.setValue(Integer.valueOf(this.server.sessions.size()));
                    if (sender.socket != null) sender.socket.close();
                }
                this.socket.close();
                throw th;
            }
            // Runs after TEARDOWN too; removing an absent key leaves the map unchanged, and closing a
            // closed socket does nothing.
            if (sender != null) {
                this.server.sessions.remove(sender.sessionId);
                this.server.sessionCount.setValue(Integer.valueOf(this.server.sessions.size()));
                if (sender.socket != null) sender.socket.close();
            }
            // After this close, any later interleaved write on this socket's stream fails with an
            // IOException.
            this.socket.close();
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // Rethrows the original Throwable unchanged; checked exceptions pass without being
            // declared or wrapped.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * The unchecked cast to T makes the compiler treat any Throwable as unchecked; the
     * RuntimeException return type lets callers write throw, although the method itself always
     * throws.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
