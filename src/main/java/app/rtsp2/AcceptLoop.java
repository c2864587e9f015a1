package app.rtsp2;

import C2.j_2;

import kotlinx.coroutines.CoroutineScope;
import T2.y_2;

import kotlin.ResultKt;

import android.util.Log;

import java.net.ServerSocket;
import java.net.Socket;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AcceptLoop extends j_2 implements Function2<Object, Object, Object> {
    public Object scope;
    public final ServerSocket serverSocket;
    public final RtspServer server;

    public AcceptLoop(ServerSocket serverSocket, RtspServer rtspServer, A2.d_2 continuation) {
        super(2, continuation);
        this.serverSocket = serverSocket;
        this.server = rtspServer;
    }

    @Override
    public final A2.d_2 e(A2.d_2 continuation, Object obj) {
        AcceptLoop acceptLoop = new AcceptLoop(this.serverSocket, this.server, continuation);
        acceptLoop.scope = obj;
        return acceptLoop;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AcceptLoop acceptLoop = (AcceptLoop) e((A2.d_2) obj2, (CoroutineScope) obj);
        kotlin.Unit unit = Unit.INSTANCE;
        acceptLoop.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Accept clients until the scope is cancelled; each client gets its own coroutine
        while (y_2.o(coroutineScope)) {
            try {
                Socket socket = this.serverSocket.accept();
                y_2.q(coroutineScope, null, 0, (Function2) (scope, continuation) -> { new RtspClientSession(this.server, socket).serve((CoroutineScope) scope); return Unit.INSTANCE; }, 3);
            } catch (Exception e) {
                if (y_2.o(coroutineScope)) {
                    Log.w("Fpv-RtspServer", "Accept failed: " + e.getMessage());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
