/*
 * Handles the on and off switch for the main RTSP server. Switching on parses the port text, binds
 * a ServerSocket and launches AcceptLoop on the server's scope if it is not running yet. It then
 * registers the server in videoVm.registry and passes a profile copy carrying an rtsp URL to
 * onUpdateProfile. Switching off stops the server, clears the registry reference and passes a copy
 * with an empty URL. runningState follows the switch and drops back to false whenever the server
 * does not end up running.
 */
package fpv;

import android.content.Context;
import android.util.Log;

import java.net.ServerSocket;

import app.api.ApiService;
import app.drone.DroneProfile;
import app.rtsp2.AcceptLoop;
import app.rtsp2.RtspServer;
import app.util.ContextDateParser;

import bridge.BridgeActionFunction;

import J.f0_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RtspToggleHandler extends Lambda<Object> implements Function1<Object, Object> {
   public final RtspServer rtspServer;
   public final ApiService videoVm;
   public final Context context;
   public final Function1 onUpdateProfile;
   public final DroneProfile profile;
   /**
    * Holds the switch value shown to the user, kept separate from the server's own runningState.
    */
   public final f0_2 runningState;
   /**
    * Holds the port exactly as typed, as text.
    */
   public final f0_2 portTextState;

   public RtspToggleHandler(RtspServer rtspServer, ApiService videoVm, Context context, BridgeActionFunction onUpdateProfile, DroneProfile profile, f0_2 runningState, f0_2 portTextState) {
      super(1);
      this.rtspServer = rtspServer;
      this.videoVm = videoVm;
      this.context = context;
      this.onUpdateProfile = onUpdateProfile;
      this.profile = profile;
      this.runningState = runningState;
      this.portTextState = portTextState;
   }

   @Override
   public final Object invoke(Object value) {
      // The value must be a Boolean; a null would throw when unboxed on the next line.
      Boolean enabled = (Boolean) value;
      boolean start = enabled;
      // The running state takes the requested value before the start attempt; a failed bind sets
      // it back below.
      this.runningState.setValue(enabled);
      if (start) {
         // For example, " 9000 " trims to "9000" and gives 9000, while "abc" or a blank field
         // gives null and falls back to 8554.
         Integer parsedPort = StringsKt.toIntOrNull(StringsKt.trim((String) this.portTextState.getValue()).toString());
         int port;
         if (parsedPort != null) {
            port = parsedPort.intValue();
         } else {
            port = 8554;
         }

         RtspServer server = this.rtspServer;
         // A server that is already running is left untouched, and its own port is published.
         if (!(Boolean) server.runningState.getValue()) {
            try {
               // Out-of-range numbers such as 70000 pass the parse but throw here, so they end in
               // the catch with the server marked stopped.
               ServerSocket socket = server.serverSocket = new ServerSocket(port);
               server.activePort = port;
               MutableStateFlow state = server.runningState;
               // The flag is set to true before the accept loop is launched.
               state.setValue(Boolean.TRUE);
               Log.i("Fpv-RtspServer", "RTSP server started on port " + port);
               server.acceptJob = BuildersKt.launch(server.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AcceptLoop(socket, server, null));
            } catch (Exception e) {
               // Any exception is only logged, and the check after this block then resets the
               // switch.
               Log.e("Fpv-RtspServer",
                     new StringBuilder("Failed to start RTSP server on port ").append(port).append(": ").append(e.getMessage()).toString());
               MutableStateFlow state = server.runningState;
               state.setValue(Boolean.FALSE);
            }
         }

         // Registration and the URL update below happen only while the server runs.
         if (!(Boolean) server.runningState.getValue()) {
            this.runningState.setValue(false);
            return Unit.INSTANCE;
         }
         port = server.activePort;
         this.videoVm.registry.rtspServerRef.set(this.rtspServer);
         String host = ContextDateParser.localIpAddress(this.context);
         String url = "rtsp://" + (host == null ? "0.0.0.0" : host) + ":" + port + "/live";
         // The copy is made from the profile captured when this handler was built, not from any
         // later profile.
         this.onUpdateProfile.invoke(
            DroneProfile.copy$default(this.profile, null, null, null, null, 0, null, null, null, null, 0.0, 0.0, url, null, null, 31457279)
         );
         Log.i("Fpv-MainScreen", "RTSP started on port " + port + " → " + url);
      } else {
         // Stopping happens whether or not the server is running.
         this.rtspServer.stop();
         this.videoVm.registry.rtspServerRef.set(null);
         this.onUpdateProfile.invoke(DroneProfile.copy$default(this.profile, null, null, null, null, 0, null, null, null, null, 0.0, 0.0, "", null, null, 31457279));
         Log.i("Fpv-MainScreen", "RTSP stopped");
      }

      return Unit.INSTANCE;
   }
}
