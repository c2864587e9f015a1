/*
 * Coroutine body that binds a server socket on the given port, publishes it on the server, and
 * accepts clients in a blocking loop. It launches one RtspClientSession per connection into the
 * scope the loop was started in. stop() ends the loop by clearing running and closing the socket,
 * which makes accept() throw.
 */
package app.rtsp;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import android.util.Log;

import java.net.ServerSocket;
import java.net.Socket;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Accepts connections on [port] and spawns a [RtspClientSession]
 * coroutine for each. Runs until [server.running] goes false or the [ServerSocket] is closed.
 */
public final class RtspAcceptLoop extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The CoroutineScope passed in through create; every launched session becomes its child.
     */
    public Object scope;
    public final RtspServer server;
    public final int port;

    public RtspAcceptLoop(RtspServer rtspServer, int port, Continuation continuation) {
        super(2, continuation);
        this.server = rtspServer;
        this.port = port;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        RtspAcceptLoop acceptLoop = new RtspAcceptLoop(this.server, this.port, continuation);
        acceptLoop.scope = scope;
        return acceptLoop;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RtspAcceptLoop) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Socket client;
        ResultKt.throwOnFailure(result);
        CoroutineScope launchScope = (CoroutineScope) this.scope;
        try {
            ServerSocket serverSocket = new ServerSocket(this.port);
            serverSocket.setReuseAddress(true);
            // Published so stop() can close it; the loop rereads this field before every accept.
            this.server.serverSocket = serverSocket;
            Log.i("KlvRtsp", "KLV RTSP listening on port " + this.port);
            while (this.server.running) {
                ServerSocket current = this.server.serverSocket;
                // A null field means stop() has already released the socket, so the loop ends
                // instead of accepting.
                client = current != null ? current.accept() : null;
                if (client == null) {
                    break;
                }
                // launch returns at once, so the loop goes straight back to accept while the
                // session runs on its own.
                BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RtspClientSession(this.server, client, null));
            }
        } catch (Exception e) {
            // A failure after stop() cleared running is the expected result of closing the socket,
            // so it is not logged.
            if (this.server.running) {
                Log.e("KlvRtsp", "Server error: " + e.getMessage());
            }
        }
        return Unit.INSTANCE;
    }

}
