/*
 * Reads a value from videoVm on each call: kind 0 returns the attitude state and any other kind
 * returns the telemetry state. Because the state is read at call time, each result is the latest
 * value, not one taken at construction.
 */
package fpv;

import drone.telemetry.AttitudeData;
import drone.telemetry.Telemetry;

import app.api.ApiService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateGetter extends Lambda implements Function0 {
   public final int kind;
   public final ApiService videoVm;

   public StateGetter(ApiService videoVm, int kind) {
      super(0);
      this.kind = kind;
      this.videoVm = videoVm;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // The cast only fixes the static type; the state's value is returned as it is.
            return (AttitudeData) this.videoVm.attitudeState.getValue();
         default:
            return (Telemetry) this.videoVm.telemetryState.getValue();
      }
   }
}
