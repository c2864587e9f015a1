/*
 * A no-argument callback that closes the datagram socket it was given and returns Unit. After it
 * runs, that socket can no longer send or receive.
 */
package app.rtsp2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.net.DatagramSocket;

import kotlin.Unit;

/** Release action of a UDP session: closes its datagram socket. */
public final class SocketRelease extends Lambda implements Function0 {
    public final int kind;
    public final DatagramSocket socket;

    public SocketRelease(int kind, DatagramSocket socket) {
        super(0);
        this.kind = kind;
        this.socket = socket;
    }

    @Override
    public final Object invoke() {
        this.socket.close();
        return Unit.INSTANCE;
    }
}
