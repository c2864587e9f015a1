/*
 * Binds the TCP server one port above listenPort, publishes it and the status text on the
 * listener, and accepts clients while its coroutine scope is active. Each accepted socket raises
 * the client count and gets its own TcpClientHandler coroutine on the IO dispatcher inside the
 * same scope, so cancelling that scope also reaches the handlers. However the loop ends, the
 * finally block closes the server socket through the listener.
 */
package app.drone;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.util.Log;

import java.net.ServerSocket;
import java.net.Socket;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Coroutine body that runs the TCP server and launches a handler per accepted client. */
public final class TcpServerLoop extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set by create to the scope passed in; invokeSuspend uses it to check activity and to launch
    * client coroutines.
    */
   public Object coroutineScope;
   public final AtakSaListener listener;

   public TcpServerLoop(AtakSaListener listener, Continuation continuation) {
      super(2, continuation);
      this.listener = listener;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      TcpServerLoop loop = new TcpServerLoop(this.listener, continuation);
      loop.coroutineScope = scope;
      return loop;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      TcpServerLoop loop = (TcpServerLoop) this.create(scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      loop.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AtakSaListener listener = this.listener;
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.coroutineScope;
      try {
         ServerSocket serverSocket = new ServerSocket(listener.listenPort + 1);
         serverSocket.setReuseAddress(true);
         // Stored on the listener so closeTcpServerSocket can be called elsewhere to make a
         // blocked accept throw.
         listener.tcpServerSocket = serverSocket;
         MutableStateFlow status = listener.status;
         status.setValue(AtakSaListener.buildStatusText(listener));
         Log.i("Fpv-AtakSaListener", "TCP server started on 0.0.0.0:" + (listener.listenPort + 1));
         while (CoroutineScopeKt.isActive(scope)) {
            Socket socket;
            try {
               socket = serverSocket.accept();
            } catch (Exception e) {
               if (CoroutineScopeKt.isActive(scope)) {
                  Log.w("Fpv-AtakSaListener", "TCP accept error: " + e.getMessage());
               }
               // After an accept failure the loop rechecks scope activity, so a close during
               // shutdown ends it quietly.
               continue;
            }
            Log.i("Fpv-AtakSaListener", "TCP client connected from " + socket.getRemoteSocketAddress());
            MutableStateFlow clientCount = listener.clientCount;
            // The count is raised before the handler launches, and the handler's finally block
            // lowers it again.
            clientCount.setValue(((Number) clientCount.getValue()).intValue() + 1);
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TcpClientHandler(listener, socket, null));
         }
      } catch (Exception e) {
         // A bind failure, such as a port already in use, lands here and the accept loop never
         // starts.
         Log.e("Fpv-AtakSaListener", "TCP server failed: " + e.getMessage(), e);
      } finally {
         listener.closeTcpServerSocket();
         Log.i("Fpv-AtakSaListener", "TCP server stopped");
      }
      return Unit.INSTANCE;
   }
}
