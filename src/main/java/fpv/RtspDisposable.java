package fpv;

import app.api.ApiService;
import app.rtsp2.RtspServer;

import J.K_2;

/**
 * On disposal, both servers are stopped and their registry references are cleared.
 */
public final class RtspDisposable implements K_2 {
   public final RtspServer rtspServer;
   public final ApiService appState;
   public final app.rtsp.RtspServer klvServer;

   public RtspDisposable(RtspServer rtspServer, ApiService appState, app.rtsp.RtspServer klvServer) {
      this.rtspServer = rtspServer;
      this.appState = appState;
      this.klvServer = klvServer;
   }

   @Override
   public final void a() {
      // The RTSP server is stopped and unregistered only while its running flag reads true. The
      // KLV server is always stopped and its reference always cleared.
      if ((Boolean) this.rtspServer.runningFlow.getValue()) {
         this.rtspServer.stop();
         this.appState.registry.rtspServerRef.set(null);
      }

      this.klvServer.stop();
      this.appState.registry.klvServerRef.set(null);
   }
}
