/*
 * Renders the identity card from the DroneProfile in profileState. It shows operator fields,
 * derived UAS, Home and SPI identifiers, and an optional enrichment row. The constructor suffix is
 * appended to every derived identifier. When noDevice is true, noDeviceColor replaces the c0.r_2.h
 * highlight on the coloured rows. When enrichmentEnabled is true, a spacer and an extra row in
 * enrichmentColor are added. Blank operatorUid and uid show as pending placeholders in their own
 * rows, but the Home and SPI identifiers embed uid unchanged.
 */
package telemetry.ui;

import app.drone.DroneProfile;
import J.Z0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class UasIdentityCard extends Lambda implements Function3 {
   /**
    * Appended last to UAS UID, UAS Callsign, Home UID, Home CS and SPI UID. For example, suffix
    * "-2" with callsign "ABC" gives "UAS-ABC-2".
    */
   public final String suffix;
   public final boolean noDevice;
   public final long noDeviceColor;
   public final boolean enrichmentEnabled;
   public final long enrichmentColor;
   public final Z0_2 profileState;

   public UasIdentityCard(String suffix, boolean noDevice, long noDeviceColor, boolean enrichmentEnabled, long enrichmentColor, J.f0_2 profileState) {
      super(3);
      this.suffix = suffix;
      this.noDevice = noDevice;
      this.noDeviceColor = noDeviceColor;
      this.enrichmentEnabled = enrichmentEnabled;
      this.enrichmentColor = enrichmentColor;
      this.profileState = profileState;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      J.r_2 composer = (J.r_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      // Nothing changed and the composer may skip: jump to the end of the group
      if ((changed & 81) == 16 && composer.y()) {
         composer.N();
      } else {
         String operatorUid = ((DroneProfile) profileState.getValue()).operatorUid;
         // isBlank treats both an empty string and a whitespace-only string as missing, so either
         // shows "(pending)".
         TelemetryComposables.renderLabeledText("Operator UID", StringsKt.isBlank(operatorUid) ? "(pending)" : operatorUid, 0L, composer, 6, 4);
         TelemetryComposables.renderLabeledText("Operator CS", ((DroneProfile) profileState.getValue()).callsign, 0L, composer, 6, 4);
         TelemetryComposables.renderLabeledText("Operator Type", ((DroneProfile) profileState.getValue()).operatorType, 0L, composer, 6, 4);
         StringBuilder builder = new StringBuilder();
         String uid = ((DroneProfile) profileState.getValue()).uid;
         // A blank uid is replaced by the placeholder before the suffix is added, so suffix "-1"
         // gives "(pending DJI serial)-1".
         StringBuilder uidBuilder = builder.append(StringsKt.isBlank(uid) ? "(pending DJI serial)" : uid);
         String uasUid = uidBuilder.append(suffix).toString();
         // This row takes c0.r_2.h only when there is a device and the uid is set. Every other
         // coloured row below switches on noDevice alone.
         TelemetryComposables.renderLabeledText("UAS UID", uasUid, !noDevice && !StringsKt.isBlank(((DroneProfile) profileState.getValue()).uid) ? c0.r_2.h : noDeviceColor, composer, 6, 0);
         TelemetryComposables.renderLabeledText("UAS Callsign", "UAS-" + ((DroneProfile) profileState.getValue()).callsign + suffix, noDevice ? noDeviceColor : c0.r_2.h, composer, 6, 0);
         TelemetryComposables.renderLabeledText("UAS Type", ((DroneProfile) profileState.getValue()).platformType, 0L, composer, 6, 4);
         // Unlike UAS UID, this row uses uid as it is. A blank uid with an empty suffix gives just
         // "HOME.".
         TelemetryComposables.renderLabeledText("Home UID", "HOME." + ((DroneProfile) profileState.getValue()).uid + suffix, noDevice ? noDeviceColor : c0.r_2.h, composer, 6, 0);
         TelemetryComposables.renderLabeledText("Home CS", ((DroneProfile) profileState.getValue()).callsign + ".HOME" + suffix, noDevice ? noDeviceColor : c0.r_2.h, composer, 6, 0);
         // The SPI identifier joins callsign, uid and a fixed "SPI1" with dots. For example,
         // callsign "CS" and uid "123" give "CS.123.SPI1" before the suffix.
         TelemetryComposables.renderLabeledText("SPI UID", ((DroneProfile) profileState.getValue()).callsign + "." + ((DroneProfile) profileState.getValue()).uid + ".SPI1" + suffix, noDevice ? noDeviceColor : c0.r_2.h, composer, 6, 0);
         if (this.enrichmentEnabled) {
            // The spacer, built from V.n_2.b with size 4 through
            // androidx.compose.foundation.layout.c_2.c, is added only together with the enrichment
            // row.
            v.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(V.n_2.b, 4));
            // The row text is fixed; only its colour comes from the constructor, and it is drawn
            // with flags 438.
            TelemetryComposables.renderLabeledText("Enrichment", "ATAK position/track/battery", this.enrichmentColor, composer, 438, 0);
         }
      }

      return Unit.INSTANCE;
   }
}
