package B;

import J2.a_2;

import K2.k_2;

import java.net.DatagramSocket;

import w2.l_2;

/** Release action of a UDP session: closes its datagram socket. */
public final class y_2 extends k_2 implements a_2 {
    public final int kind;
    public final DatagramSocket socket;

    public y_2(int kind, DatagramSocket socket) {
        super(0);
        this.kind = kind;
        this.socket = socket;
    }

    @Override
    public final Object a() {
        this.socket.close();
        return l_2.a;
    }
}
