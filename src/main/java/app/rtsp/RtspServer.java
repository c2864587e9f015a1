/*
 * Holds the shared state of an RTSP server: the running flag, the listening socket, per-session
 * senders keyed by session id, a session id counter and an observable session count. It also has
 * static helpers that format and write RTSP replies. The accept loop and session coroutines read
 * running and serverSocket, add and remove senders, and reply through writeResponse. stop clears
 * running before closing sockets, so the exception this causes in the accept loop is not logged as
 * an error.
 */
package app.rtsp;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.internal.ContextScope;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.MapsKt;

public final class RtspServer {

    /**
     * Volatile because the accept loop and every session coroutine poll it from IO threads while
     * stop() clears it.
     */
    public volatile boolean running;
    /**
     * Set by the accept loop after binding, read before each accept, then closed and nulled by
     * stop().
     */
    public ServerSocket serverSocket;

    public final Function0 telemetrySource;
    public final Function0 profileSource;
    public final Function0 attitudeSource;
    /**
     * IO-dispatched scope under a SupervisorJob, so one failing child coroutine does not cancel
     * its siblings or the scope.
     */
    public final ContextScope scope;

    public final TsPacketizer packetizer = new TsPacketizer();

    // client sessions
    public final ConcurrentHashMap<String, UdpSender> sessions = new ConcurrentHashMap<>();
    public final AtomicInteger sessionCounter = new AtomicInteger(0);
    /**
     * Math.random() is below 1.0, so the value lies between 0 and Integer.MAX_VALUE - 1 and is
     * never negative.
     */
    public final int ssrc = (int)(Math.random() * Integer.MAX_VALUE);

    public final AtomicInteger packetCounter = new AtomicInteger(0);
    public long lastKlvNanos;
    public long lastTablesNanos;
    public final long startNanos = System.nanoTime();

    /**
     * Holds sessions.size(); each add or remove sets it again, and sessionCountView is the
     * read-only view for observers.
     */
    public final MutableStateFlow sessionCount = StateFlowKt.MutableStateFlow(0);
    public final StateFlow sessionCountView = FlowKt.asStateFlow(sessionCount);


    public RtspServer(
        Function0 telemetrySource,
        Function0 profileSource,
        Function0 attitudeSource
    ) {
        this.telemetrySource = telemetrySource;
        this.profileSource = profileSource;
        this.attitudeSource = attitudeSource;
        this.scope = (ContextScope) CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
    }


    public static void writeResponse(
        OutputStream out,
        int statusCode,
        String cseq,
        Map<String, String> headers,
        String body
    ) throws IOException {
        // Only 200 and 405 have their own reason phrases; any other code is sent as Error.
        String statusText = statusCode == 200 ? "OK" : (statusCode == 405 ? "Method Not Allowed" : "Error");
        StringBuilder response = new StringBuilder()
            .append("RTSP/1.0 ").append(statusCode).append(" ").append(statusText).append("\r\n")
            .append("CSeq: ").append(cseq).append("\r\n");
        // headers must not be null; callers that pass null go through writeSimpleResponse with
        // mask bit 8 set, which supplies an empty map.
        for (Map.Entry<String, String> h : headers.entrySet()) {
            response.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        response.append("\r\n");
        if (body != null) {
            response.append(body);
        }
        // Locks the stream so a reply cannot mix with an interleaved frame that UdpSender.send
        // writes to the same stream under the same lock.
        synchronized (out) {
            String str = response.toString();
            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            out.write(bytes);
            out.flush();
        }
    }

    public static void writeSimpleResponse(
        OutputStream out,
        int statusCode,
        String cseq,
        Map headers,
        int mask
    ) throws IOException {
        // Bit 8 of mask swaps in an empty map: 24 (16+8) ignores the headers and 16 keeps them, so
        // OPTIONS sends Public while a null map with 24 adds nothing.
        Map effectiveHeaders = (mask & 8) != 0 ? MapsKt.emptyMap() : headers;
        writeResponse(out, statusCode, cseq, effectiveHeaders, null);
    }

    /** Stop the server and release all resources. */
    public final void stop() {
        try {
            // Cleared first so the accept loop exits when accept fails, and its catch block skips
            // the error log.
            running = false;
            Collection<UdpSender> senderList = sessions.values();
            Intrinsics.checkNotNullExpressionValue(senderList, "<get-values>(...)");
            Iterator simpleIter = senderList.iterator();
            while (simpleIter.hasNext()) {
                UdpSender sender = (UdpSender) simpleIter.next();
                sender.playing = false;
                DatagramSocket sock = sender.socket;
                if (sock != null) {
                    sock.close();
                }
            }
            // Cleared only after every sender's socket is closed; sessions that finish later
            // remove ids that are already gone, which leaves the map unchanged.
            sessions.clear();
            this.sessionCount.setValue(0);
            ServerSocket ss = serverSocket;
            if (ss != null) {
                // Closing unblocks a pending accept() with an exception, which ends the accept
                // loop.
                ss.close();
            }
            serverSocket = null;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Lets a checked exception such as an IOException from close() propagate without being
     * declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
