/*
 * Sends byte payloads over one lazily opened TCP socket to a fixed host and port. send opens the
 * connection on demand through ensureConnected, then writes and flushes. Any error logs a warning
 * and tears the socket down through disconnect, so the next send dials again. socket and output
 * are set and cleared together.
 */
package app.drone;

import channel.PacketParser;

import kotlin.ResultKt;

import android.util.Log;

import java.io.IOException;

/** TCP client endpoint, reconnects lazily on send failure. */
public final class TcpTransport extends PacketParser {

    public final String host;
    public final int port;
    public final String description;
    public java.net.Socket socket;
    public java.io.OutputStream output;

    public TcpTransport(String host, int port) {
        this.host = host;
        this.port = port;
        this.description = "TCP → " + host + ":" + port;
    }

    @Override
    public final String description() {
        return description;
    }

    @Override
    public final void send(byte[] data) {
        try {
            ensureConnected();
            java.io.OutputStream out = output;
            if (out != null) {
                out.write(data);
                out.flush();
            }
        } catch (Exception e) {
            // The payload that failed is dropped and is not queued for the next connection.
            Log.w("Fpv-CotTransport", "TCP send failed, will reconnect: " + e.getMessage());
            disconnect();
        }
    }

    public final void disconnect() {
        try {
            java.io.OutputStream out = output;
            if (out != null) out.close();
        } catch (Throwable th) {
            // Close errors are wrapped and discarded so that the fields below are still reset.
            ResultKt.createFailure(th);
        }
        try {
            java.net.Socket s = socket;
            if (s != null) s.close();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        output = null;
        socket = null;
    }

    public final void ensureConnected() throws IOException {
        java.net.Socket s = socket;
        // Both checks are needed, because isConnected stays true after a close and a closed socket
        // would otherwise be reused.
        if (s != null && s.isConnected()
                && socket != null && !socket.isClosed()) {
            return;
        }

        disconnect();
        Log.d("Fpv-CotTransport", "TCP connecting to " + host + ":" + port);
        java.net.Socket newSocket = new java.net.Socket();
        // Connect waits up to 5000 ms and reads time out after 10 s. A failure throws out to send,
        // which logs it and disconnects.
        newSocket.connect(new java.net.InetSocketAddress(host, port), 5000);
        newSocket.setSoTimeout(10_000);
        socket = newSocket;
        output = newSocket.getOutputStream();
        Log.d("Fpv-CotTransport", "TCP connected to " + host + ":" + port);
    }

    @Override
    public final void close() {
        disconnect();
    }
}
