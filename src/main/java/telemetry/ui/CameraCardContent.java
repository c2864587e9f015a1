/*
 * Renders the camera card body as seven labelled text rows through
 * TelemetryComposables.renderLabeledText. Five rows come from the DroneProfile held in
 * profileState, and two come from the yaw and north values fixed at construction. Each profile row
 * calls profileState.getValue() again, so every row reads whatever profile the state holds while
 * the body is drawn. When the changed flags masked with 81 equal 16 and composer.y() returns true,
 * only composer.N() runs and no row is drawn.
 */
package telemetry.ui;

import app.drone.DroneProfile;
import J.Z0_2;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class CameraCardContent extends Lambda implements Function3 {
   public final double yaw;
   public final double north;
   public final Z0_2 profileState;

   public CameraCardContent(double yaw, double north, J.f0_2 profileState) {
      super(3);
      this.yaw = yaw;
      this.north = north;
      this.profileState = profileState;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      J.r_2 composer = (J.r_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      if ((changed & 81) == 16 && composer.y()) {
         composer.N();
      } else {
         Z0_2 profileState = this.profileState;
         TelemetryComposables.renderLabeledText("model", ((DroneProfile) profileState.getValue()).sensorModel, 0L, composer, 6, 4);
         TelemetryComposables.renderLabeledText("fov", ((DroneProfile) profileState.getValue()).sensorFov + "\u00b0", 0L, composer, 6, 4);
         TelemetryComposables.renderLabeledText("vfov", ((DroneProfile) profileState.getValue()).sensorVfov + "\u00b0", 0L, composer, 6, 4);
         // Azimuth is the captured yaw with one decimal, so yaw 123.456 shows "123.5° (= yaw)".
         // String.format uses the default locale, so the decimal separator can differ between
         // devices.
         TelemetryComposables.renderLabeledText("azimuth", String.format("%.1f\u00b0 (= yaw)", Arrays.copyOf(new Object[]{Double.valueOf(this.yaw)}, 1)),
               0L, composer, 6, 4);
         TelemetryComposables.renderLabeledText("north", String.format("%.1f\u00b0", Arrays.copyOf(new Object[]{Double.valueOf(this.north)}, 1)), 0L, composer, 6,
               4);
         TelemetryComposables.renderLabeledText("elevation", ((DroneProfile) profileState.getValue()).sensorElevation + "\u00b0 (static)", 0L, composer, 6, 4);
         // The range is widened to double before it is appended, so a whole value such as 500
         // prints as "500.0 m" and not "500 m".
         TelemetryComposables.renderLabeledText("range", new StringBuilder().append((double) ((DroneProfile) profileState.getValue()).sensorRange).append(" m").toString(), 0L, composer, 6, 4);
      }
      return Unit.INSTANCE;
   }
}
