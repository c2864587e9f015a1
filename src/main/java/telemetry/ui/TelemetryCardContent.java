/*
 * Turns one captured Telemetry object into rows of labelled text, with one renderLabeledText call
 * per row in display order. Values are read straight from the fields of that object, so the card
 * reflects only the snapshot passed at construction. Several rows derive their text inline: the
 * GPS level becomes an error estimate, cm/s becomes m/s, flyTime becomes minutes and seconds, and
 * flycState codes become names. All decimal formatting goes through String.format, which follows
 * the default locale.
 */
package telemetry.ui;

import app.drone.DroneTypes;
import drone.telemetry.Telemetry;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Card bodies for one Telemetry, chosen by variant: 0 position summary, 1 attitude, 2 GPS, 3
 * attitude with compass direction, 4 speeds, 5 link, anything else flight-controller status. Every
 * variant runs the same skip check before drawing.
 */
public final class TelemetryCardContent extends Lambda implements Function3 {
   public final int variant;
   public final Telemetry state;

   public TelemetryCardContent(Telemetry state, int variant) {
      super(3);
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      Telemetry state = this.state;
      switch (this.variant) {
         case 0: {
            J.r_2 composer = (J.r_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            // The guard takes only the changed flags masked with 81. For example, 16 or 48 both
            // mask to 16 and can skip drawing when composer.y() is true, while 17 masks to 17 and
            // always draws.
            if ((changed & 81) == 16 && composer.y()) {
               composer.N();
            } else {
               // The coordinates and altitude go through String.valueOf, so they show full double
               // precision with no unit. Variant 2 shows the same values rounded and with units.
               TelemetryComposables.renderLabeledText("lat", String.valueOf(state.latitude), 0L, composer, 6, 4);
               TelemetryComposables.renderLabeledText("lon", String.valueOf(state.longitude), 0L, composer, 6, 4);
               TelemetryComposables.renderLabeledText("hae", String.valueOf(state.altitude), 0L, composer, 6, 4);
               // The thresholds run top down: any level of 5 or more maps to 0.5 m, then 4, 3, 2
               // and 1 each get their own text. Zero and any negative level fall through to the
               // no-GPS text.
               int gpsLevel = state.gpsLevel;
               // Circular error estimated from the GPS level
               TelemetryComposables.renderLabeledText("CE",
                     gpsLevel >= 5 ? "0.5 m (excellent)"
                     : gpsLevel == 4 ? "2.0 m (good)"
                     : gpsLevel == 3 ? "10.0 m (moderate)"
                     : gpsLevel == 2 ? "50.0 m (poor)" : gpsLevel == 1 ? "100.0 m (bad)" : "999999.0 m (no GPS)", 0L, composer,
                     6, 4);
               // Course is the yaw field with two decimals, not a separate heading value, so it
               // always matches the yaw row of the attitude variants up to rounding.
               TelemetryComposables.renderLabeledText("course",
                     String.format("%.2f\u00b0", Arrays.copyOf(new Object[]{Double.valueOf(state.yaw)}, 1)), 0L,
                     composer, 6, 4);
               // Horizontal speed comes from state.getHorizontalSpeed() and shows two decimals
               // here, while variant 4 shows the same value with one.
               TelemetryComposables.renderLabeledText("speed",
                     String.format("%.2f m/s", Arrays.copyOf(new Object[]{Double.valueOf(state.getHorizontalSpeed())}, 1)), 0L,
                     composer, 6, 4);
            }
            return unit;
         }
         case 1: {
            J.r_2 composer = (J.r_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            if ((changed & 81) == 16 && composer.y()) {
               composer.N();
            } else {
               // Attitude angles use one decimal, so a pitch of -3.27 shows as "-3.3°".
               TelemetryComposables.renderLabeledText("pitch",
                     String.format("%.1f\u00b0", Arrays.copyOf(new Object[]{Double.valueOf(state.pitch)}, 1)), 0L,
                     composer, 6, 4);
               TelemetryComposables.renderLabeledText("roll", String.format("%.1f\u00b0", Arrays.copyOf(new Object[]{Double.valueOf(state.roll)}, 1)),
                     0L, composer, 6, 4);
               TelemetryComposables.renderLabeledText("yaw", String.format("%.1f\u00b0", Arrays.copyOf(new Object[]{Double.valueOf(state.yaw)}, 1)),
                     0L, composer, 6, 4);
            }
            return unit;
         }
         case 2: {
            J.r_2 composer = (J.r_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            if ((changed & 81) == 16 && composer.y()) {
               composer.N();
            } else {
               // Six decimals for the coordinates, so 47.1234567 shows as "47.123457°".
               TelemetryComposables.renderLabeledText("Latitude",
                     String.format("%.6f\u00b0", Arrays.copyOf(new Object[]{Double.valueOf(state.latitude)}, 1)), 0L,
                     composer, 6, 4);
               TelemetryComposables.renderLabeledText("Longitude",
                     String.format("%.6f\u00b0", Arrays.copyOf(new Object[]{Double.valueOf(state.longitude)}, 1)), 0L,
                     composer, 6, 4);
               TelemetryComposables.renderLabeledText("Altitude", String.format("%.1f m", Arrays.copyOf(new Object[]{Double.valueOf(state.altitude)}, 1)),
                     0L, composer, 6, 4);
               TelemetryComposables.renderLabeledText("GPS Sats", String.valueOf(state.gpsNum), 0L, composer, 6, 4);
               // The level is shown against a fixed 15, and " (active)" is added only when
               // isGpsUsed is true. For example, level 4 in use gives "4/15 (active)".
               TelemetryComposables.renderLabeledText("GPS Level",
                     new StringBuilder().append(state.gpsLevel).append("/15").append(state.isGpsUsed ? " (active)" : "").toString(),
                     0L, composer, 6, 4);
            }
            return unit;
         }
         case 3: {
            J.r_2 composer = (J.r_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            if ((changed & 81) == 16 && composer.y()) {
               composer.N();
            } else {
               TelemetryComposables.renderLabeledText("Pitch",
                     String.format("%.1f\u00b0", Arrays.copyOf(new Object[]{Double.valueOf(state.pitch)}, 1)), 0L,
                     composer, 6, 4);
               TelemetryComposables.renderLabeledText("Roll", String.format("%.1f\u00b0", Arrays.copyOf(new Object[]{Double.valueOf(state.roll)}, 1)),
                     0L, composer, 6, 4);
               // The yaw row formats two arguments, the angle and the text from
               // TelemetryComposables.toCompassDirection(yaw). For example, yaw 87.0 gives "87.0°
               // " followed by that direction.
               Object[] args = new Object[2];
               double yaw = state.yaw;
               args[0] = yaw;
               args[1] = TelemetryComposables.toCompassDirection(yaw);
               TelemetryComposables.renderLabeledText("Yaw", String.format("%.1f\u00b0 %s", Arrays.copyOf(args, 2)), 0L, composer, 6, 4);
            }
            return unit;
         }
         case 4: {
            J.r_2 composer = (J.r_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            if ((changed & 81) == 16 && composer.y()) {
               composer.N();
            } else {
               TelemetryComposables.renderLabeledText("Horizontal",
                     String.format("%.1f m/s", Arrays.copyOf(new Object[]{Double.valueOf(state.getHorizontalSpeed())}, 1)), 0L,
                     composer, 6, 4);
               Object[] axisArgs = new Object[3];
               Object[] verticalArgs = new Object[1];
               // Speeds arrive in cm/s
               int speedZ = state.zSpeed;
               // Dividing by 100.0 keeps the fraction, so zSpeed -150 gives "-1.5 m/s". Integer
               // division by 100 would show -1.0.
               verticalArgs[0] = speedZ / 100.0;
               TelemetryComposables.renderLabeledText("Vertical", String.format("%.1f m/s", Arrays.copyOf(verticalArgs, 1)), 0L, composer, 6, 4);
               // The raw cm/s values go to %d, which accepts only integral types. If any of these
               // became a double, String.format would throw IllegalFormatConversionException.
               axisArgs[0] = state.xSpeed;
               axisArgs[1] = state.ySpeed;
               axisArgs[2] = speedZ;
               TelemetryComposables.renderLabeledText("X / Y / Z", String.format("%d / %d / %d cm/s", Arrays.copyOf(axisArgs, 3)), 0L, composer, 6, 4);
            }
            return unit;
         }
         case 5: {
            J.r_2 composer = (J.r_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            if ((changed & 81) == 16 && composer.y()) {
               composer.N();
            } else {
               boolean connected = state.rcConnected;
               // This row passes a colour from graphics.G_2.d, chosen between two fixed constants
               // by rcConnected, and uses 0 as the last argument instead of 4.
               TelemetryComposables.renderLabeledText("Connected", connected ? "YES" : "NO", graphics.G_2.d(connected ? 4283215696L : 4291176488L), composer, 6, 0);
               // This row is fixed descriptive text that reads nothing from state. It is drawn
               // with c0.r_2.c and flags 438.
               TelemetryComposables.renderLabeledText("Source", "FC OSD bit 7 of byte 30", c0.r_2.c, composer, 438, 0);
            }
            return unit;
         }
         default: {
            J.r_2 composer = (J.r_2) composerArg;
            int changed = ((Number) changedArg).intValue();
            if ((changed & 81) == 16 && composer.y()) {
               composer.N();
            } else {
               int flycState = state.flycState;
               String flycName;
               // Code 43 is tested before the nested switches. Codes 18 to 22, 34, any value above
               // 39 other than 43, and negative values all end as "Unknown(n)", so 20 gives
               // "Unknown(20)".
               if (flycState != 43) {
                  switch (flycState) {
                     case 0:
                        flycName = "Manual";
                        break;
                     case 1:
                        flycName = "Atti";
                        break;
                     case 2:
                        flycName = "Atti_CL";
                        break;
                     case 3:
                        flycName = "Atti_Hover";
                        break;
                     case 4:
                        flycName = "Hover";
                        break;
                     case 5:
                        flycName = "GPS_Blake";
                        break;
                     case 6:
                        flycName = "GPS_Atti";
                        break;
                     case 7:
                        flycName = "GPS_CL";
                        break;
                     case 8:
                        flycName = "GPS_HomeLock";
                        break;
                     case 9:
                        flycName = "GPS_HotPoint";
                        break;
                     case 10:
                        flycName = "AssitedTakeoff";
                        break;
                     case 11:
                        flycName = "AutoTakeoff";
                        break;
                     case 12:
                        flycName = "AutoLanding";
                        break;
                     case 13:
                        flycName = "AttiLanding";
                        break;
                     case 14:
                        flycName = "NaviGo";
                        break;
                     case 15:
                        flycName = "GoHome";
                        break;
                     case 16:
                        flycName = "ClickGo";
                        break;
                     case 17:
                        flycName = "Joystick";
                        break;
                     default:
                        switch (flycState) {
                           case 23:
                              flycName = "Atti_Limited";
                              break;
                           case 24:
                              flycName = "GPS_Atti_Limited";
                              break;
                           case 25:
                              flycName = "NaviMissionFollow";
                              break;
                           case 26:
                              flycName = "NaviSubMode_Tracking";
                              break;
                           case 27:
                              flycName = "NaviSubMode_Pointing";
                              break;
                           case 28:
                              flycName = "PANO";
                              break;
                           case 29:
                              flycName = "Farming";
                              break;
                           case 30:
                              flycName = "FPV";
                              break;
                           case 31:
                              flycName = "SPORT";
                              break;
                           case 32:
                              flycName = "NOVICE";
                              break;
                           case 33:
                              flycName = "FORCE_LANDING";
                              break;
                           default:
                              // This is the third range, 35 to 39. It is reached only after 0 to
                              // 17 and 23 to 33 have both missed.
                              switch (flycState) {
                                 case 35:
                                    flycName = "TERRAIN_TRACKING";
                                    break;
                                 case 36:
                                    flycName = "NAVI_ADV_GOHOME";
                                    break;
                                 case 37:
                                    flycName = "NAVI_ADV_LANDING";
                                    break;
                                 case 38:
                                    flycName = "TRIPOD_GPS";
                                    break;
                                 case 39:
                                    flycName = "TRACK_HEADLOCK";
                                    break;
                                 default:
                                    flycName = "Unknown(" + flycState + ")";
                                    break;
                              }
                              break;
                        }
                        break;
                  }
               } else {
                  flycName = "GENTLE_GPS";
               }
               TelemetryComposables.renderLabeledText("FLYC State", flycName, 0L, composer, 6, 4);
               // flightAction is printed as its raw value with no name lookup.
               TelemetryComposables.renderLabeledText("Flight Action", String.valueOf(state.flightAction), 0L, composer, 6, 4);
               TelemetryComposables.renderLabeledText("Motors", state.isMotorUp ? "SPINNING" : "Off", 0L, composer, 6, 4);
               Object[] args = new Object[2];
               int flyTime = state.flyTime;
               // flyTime is split with /60 and %60 and printed as m:ss, with %02d padding the
               // seconds. For example, 125 gives "2:05" and 3600 gives "60:00".
               int minutes = flyTime / 60;
               int seconds = flyTime % 60;
               args[0] = minutes;
               args[1] = seconds;
               TelemetryComposables.renderLabeledText("Fly Time", String.format("%d:%02d", Arrays.copyOf(args, 2)), 0L, composer, 6, 4);
               int droneType = state.droneType;
               // Drone type shows the name from DroneTypes.nameOf followed by the numeric code in
               // parentheses, so the code stays visible even when the name lookup is generic.
               TelemetryComposables.renderLabeledText("Drone Type", DroneTypes.nameOf(droneType) + " (" + droneType + ")", 0L, composer, 6, 4);
            }
            return unit;
         }
      }
   }
}
