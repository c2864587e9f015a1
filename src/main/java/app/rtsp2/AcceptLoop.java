/*
 * Runs as a coroutine body that loops on the server socket's blocking accept() and launches a
 * separate child coroutine per connection, each running an RtspClientSession against the shared
 * RtspServer. create() copies the socket and server into a fresh instance and stores the scope it
 * is given, and invoke() builds that instance and runs its body at once. The loop ends once the
 * scope is no longer active.
 */
package app.rtsp2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import android.util.Log;

import java.net.ServerSocket;
import java.net.Socket;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class AcceptLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver scope set by create(); invokeSuspend uses it both for the activity test and as the
     * parent of every per-client coroutine.
     */
    public Object scope;
    public final ServerSocket serverSocket;
    public final RtspServer server;

    public AcceptLoop(ServerSocket serverSocket, RtspServer rtspServer, Continuation continuation) {
        super(2, continuation);
        this.serverSocket = serverSocket;
        this.server = rtspServer;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        AcceptLoop acceptLoop = new AcceptLoop(this.serverSocket, this.server, continuation);
        acceptLoop.scope = scope;
        return acceptLoop;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AcceptLoop acceptLoop = (AcceptLoop) create((CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        acceptLoop.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Accept clients until the scope is cancelled; each client gets its own coroutine
        while (CoroutineScopeKt.isActive(coroutineScope)) {
            try {
                // accept() blocks and does not watch cancellation, so the loop only re-checks the
                // scope after a client connects or the socket is closed.
                Socket socket = this.serverSocket.accept();
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> { new RtspClientSession(this.server, socket).serve((CoroutineScope) scope); return Unit.INSTANCE; });
            } catch (Exception e) {
                // RtspServer.stop() cancels the job before closing the socket, so the exception
                // that close causes here is not logged; failures during normal running are logged
                // and the loop retries.
                if (CoroutineScopeKt.isActive(coroutineScope)) {
                    Log.w("Fpv-RtspServer", "Accept failed: " + e.getMessage());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
