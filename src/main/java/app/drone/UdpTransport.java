package app.drone;

import channel.PacketParser;

import kotlin.ResultKt;

import kotlin.Result;
import kotlin.Unit;

import android.util.Log;

/** UDP endpoint, unicast (mode 1) or multicast. Fire-and-forget datagrams. */
public final class UdpTransport extends PacketParser {

    public final int mode;
    public final int port;
    public final java.net.DatagramSocket socket;
    public final java.net.InetAddress address;
    public final String description;

    public UdpTransport(int port, int mode, String host) {
        try {
            this.mode = mode;
            this.port = port;
            // The unbound socket takes an ephemeral local port. The target host is resolved once
            // here, before the socket opens, so later address changes are not seen.
            this.address = java.net.InetAddress.getByName(host);
            this.socket = new java.net.DatagramSocket();
            this.description = (mode == 1 ? "UDP → " : "Multicast → ") + host + ":" + port;
        } catch (Throwable th) {
            // Lets the checked socket and host-lookup exceptions leave a constructor that declares
            // none.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final String description() {
        return description;
    }

    @Override
    public final void send(byte[] data) {
        Object result;
        try {
            java.net.DatagramPacket packet = new java.net.DatagramPacket(data, data.length, address, port);
            socket.send(packet);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Send errors are only logged and the datagram is dropped. Nothing reaches the caller.
            result = ResultKt.createFailure(th);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            Log.w("Fpv-CotTransport", (mode == 0 ? "UDP multicast send failed: " : "UDP unicast send failed: ")
                    + error.getMessage());
        }
    }

    @Override
    public final void close() {
        try {
            socket.close();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    // Rethrows checked socket errors without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
