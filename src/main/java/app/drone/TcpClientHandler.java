/*
 * Runs one TCP client's read loop as the coroutine body that TcpServerLoop launches, and undoes
 * the accept-time bookkeeping however the loop ends. invoke builds a fresh instance and runs
 * invokeSuspend directly, which blocks in readTcpClient until the stream ends or fails.
 */
package app.drone;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.util.Log;

import java.net.Socket;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Coroutine body that reads CoT events from one TCP client and cleans up when it disconnects. */
public final class TcpClientHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AtakSaListener listener;
   public final Socket socket;

   public TcpClientHandler(AtakSaListener listener, Socket socket, Continuation continuation) {
      super(2, continuation);
      this.listener = listener;
      this.socket = socket;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new TcpClientHandler(this.listener, this.socket, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      TcpClientHandler handler = (TcpClientHandler) this.create(scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AtakSaListener listener = this.listener;
      Socket socket = this.socket;
      try {
         AtakSaListener.readTcpClient(listener, socket);
      } finally {
         // Runs even when readTcpClient throws. It lowers the shared client count, clamped at
         // zero, then closes the socket and ignores any close error.
         MutableStateFlow clientCount = listener.clientCount;
         int remaining = ((Number) clientCount.getValue()).intValue() - 1;
         clientCount.setValue(remaining >= 0 ? remaining : 0);
         try {
            socket.close();
         } catch (Exception e) {
         }
         Log.i("Fpv-AtakSaListener", "TCP client disconnected: " + socket.getRemoteSocketAddress());
      }
      return Unit.INSTANCE;
   }
}
