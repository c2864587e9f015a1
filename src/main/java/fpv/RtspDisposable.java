/*
 * Stops both RTSP servers when a() is called and clears their references in videoVm.registry. The
 * main server is stopped and unregistered only when its runningFlow value is true. The KLV server
 * is stopped and unregistered on every call.
 */
package fpv;

import app.api.ApiService;
import app.rtsp2.RtspServer;

import J.K_2;

public final class RtspDisposable implements K_2 {
   public final RtspServer rtspServer;
   public final ApiService videoVm;
   public final app.rtsp.RtspServer klvServer;

   public RtspDisposable(RtspServer rtspServer, ApiService videoVm, app.rtsp.RtspServer klvServer) {
      this.rtspServer = rtspServer;
      this.videoVm = videoVm;
      this.klvServer = klvServer;
   }

   @Override
   public final void a() {
      // The value is unboxed, so a null in runningFlow would throw before either server is
      // stopped.
      if ((Boolean) this.rtspServer.runningFlow.getValue()) {
         this.rtspServer.stop();
         this.videoVm.registry.rtspServerRef.set(null);
      }

      this.klvServer.stop();
      this.videoVm.registry.klvServerRef.set(null);
   }
}
