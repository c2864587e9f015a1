/*
 * Collects several unrelated helpers in one class, and the kind field picks which behaviour an
 * instance shows. The largest part turns drone telemetry, battery, attitude and profile data into
 * up to four CoT event XML strings: operator position, drone, home point and sensor point of
 * interest. Those builders share one timestamp pair and use the small geometry helpers for
 * coordinate offsets. A second path loads font descriptors into FontFamily objects and builds a
 * Typeface with fallbacks and the closest matching style. Instances also act as a reflective
 * ViewModel factory, a full-size rectangle Shape, a logger over android.util.Log and a
 * profile-installer callback that logs result codes.
 */
package app.support;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.collection.MutableObjectList;
import androidx.collection.MutableScatterMap;
import androidx.profileinstaller.ProfileInstaller;
import androidx.core.provider.FontsContractCompat;
import config.Defaults;
import config.Preferences;
import config.Settings;
import core.Component;
import androidx.compose.ui.geometry.RectKt;
import kotlin.jvm.JvmClassMappingKt;
import app.drone.AtakSaEvent;
import app.drone.CotBundle;
import app.drone.DroneProfile;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.Density;
import logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import drone.telemetry.AttitudeData;
import drone.telemetry.BatteryData;
import drone.telemetry.BatteryStatus;
import drone.telemetry.HomeLocation;
import drone.telemetry.Telemetry;
import kotlin.Pair;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Only the kind field holds per-instance state; every static helper works purely on its arguments.
 */
public class AppHelper implements ProfileInstaller.DiagnosticsCallback, Logger, Component, ViewModelProvider.Factory, Shape {
    public static AppHelper instance;

    // Selects which of the merged behaviours this instance provides.
    public final int kind;

    public AppHelper(int kind, Object ignored) {
        this.kind = kind;
    }

    public AppHelper(int kind, boolean ignored) {
        this.kind = kind;
    }

    public AppHelper(Context context) {
        this.kind = 11;
        context.getApplicationContext();
    }

    public AppHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12: {
                new Preferences();
                Settings settings = new Settings();
                settings.primary = Defaults.primary;
                settings.secondary = Defaults.secondary;
                settings.count = 0;
                return;
            }
            case 29:
                new ConcurrentHashMap<>();
                return;
            default:
                new MutableScatterMap();
                new MutableObjectList();
                return;
        }
    }

    public AppHelper(StaggeredGridLayoutManager manager) {
        this.kind = 9;
        setup();
    }

    /**
     * NaN and infinities are rejected, and so is any magnitude above 180. Both -180 and 180 are
     * accepted.
     */
    public static final boolean isValidLongitude(double v) {
        return (Double.isInfinite(v) || Double.isNaN(v) || Math.abs(v) > 180.0) ? false : true;
    }

    // Piecewise-linear lookup of |f| in x -> y2 that keeps the sign of f; extrapolates linearly past the last point.
    public static final float interpolate(float f, float[] x, float[] y2) {
        float abs = Math.abs(f);
        float fSignum = Math.signum(f);
        // x must be sorted ascending for the binary search, and y2 must be at least as long as x.
        // A negative result encodes the insertion point as -(point) - 1.
        int iBinarySearch = Arrays.binarySearch(x, abs);
        float f2 = 0.0f;
        if (iBinarySearch >= 0) {
            return fSignum * y2[iBinarySearch];
        }
        // This turns the insertion point into the index of the last knot below |f|. For example,
        // with x = {1, 2, 4} and f = -3 the search returns -3, giving index 1, so the segment from
        // 2 to 4 is used.
        int length = (-(iBinarySearch + 1)) - 1;
        // Past the last knot, the line runs through the origin and the last point, not along the
        // last segment. With x = {1, 2, 4}, y2 = {10, 20, 30} and f = 5, the index is 2 and the
        // result is 30 / 4 * 5 = 37.5.
        if (length >= x.length - 1) {
            float f3 = x[x.length - 1];
            float f4 = y2[x.length - 1];
            float f5 = 0.0f;
            if (f3 != 0.0f) {
                // Here the signed f is multiplied, so the sign carries through without fSignum. A
                // last knot at zero yields 0.
                f5 = f4 / f3 * f;
            }
            return f5;
        }
        float f3;
        float f4;
        // Below the first knot the segment starts at (0, 0), so values between 0 and x[0] scale
        // toward y2[0].
        if (length == -1) {
            f3 = x[0];
            f4 = y2[0];
            f = 0.0f;
            f2 = 0.0f;
        } else {
            f = x[length];
            f3 = x[length + 1];
            f2 = y2[length];
            f4 = y2[length + 1];
        }
        // Equal neighbouring knots give a ratio of 0 instead of dividing by zero, and the clamp
        // keeps the ratio in [0, 1]. Continuing the f = -3 example: (3 - 2) / (4 - 2) = 0.5, so 20
        // + 10 * 0.5 = 25, returned as -25.
        return fSignum * (f2 + ((f4 - f2) * Math.max(0.0f, Math.min(1.0f, f == f3 ? 0.0f : (abs - f) / (f3 - f)))));
    }

    // Builds the CoT events for the operator position, the drone, its home point and the sensor point of interest.
    public static CotBundle buildEvents(Telemetry telemetry, HomeLocation homeLocation, BatteryStatus batteryStatus, AttitudeData attitudeData, BatteryData batteryData, DroneProfile droneProfile, AtakSaEvent atakSaEvent) {
        // The profile is required. Telemetry, home, battery, attitude and the SA event may each be
        // null and only drop or default the parts that need them.
        Intrinsics.checkNotNullParameter(droneProfile, "profile");
        String time = formatTime(0L);
        // All four events share the same time and start. Stale is 3.5 seconds later, so receivers
        // expire them unless new events keep arriving.
        String staleTime = formatTime(3500L);
        if (atakSaEvent != null) {
            // An SA event replaces only the team colour and role in a copy of the profile. Every
            // other profile field keeps its value.
            droneProfile = DroneProfile.copy$default(droneProfile, null, null, null, null, 0, null, null, null, null, 0.0d, 0.0d, null, atakSaEvent.teamColor, atakSaEvent.teamRole, 20971519);
        }
        // The operator point comes from the SA event when one is given, otherwise from the fixed
        // position stored in the profile.
        double pointLat = atakSaEvent != null ? atakSaEvent.lat : droneProfile.lat;
        double pointLon = atakSaEvent != null ? atakSaEvent.lon : droneProfile.lon;
        double pointHae = atakSaEvent != null ? atakSaEvent.hae : droneProfile.hae;
        // Without an SA event the circular error defaults to 6.0. With one, its ce value is
        // printed to one decimal using US formatting so the separator is always a dot.
        String pointCe = atakSaEvent != null ? String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(atakSaEvent.ce)}, 1)) : "6.0";
        String speed;
        // For speed, course, battery and the two sources, only null falls back to the default. An
        // empty string from the SA event is written as is.
        if (atakSaEvent == null || (speed = atakSaEvent.speed) == null) {
            speed = "0.0";
        }
        String course;
        if (atakSaEvent == null || (course = atakSaEvent.course) == null) {
            course = "0.0";
        }
        String battery;
        if (atakSaEvent == null || (battery = atakSaEvent.battery) == null) {
            battery = "100";
        }
        String geopointSource;
        if (atakSaEvent == null || (geopointSource = atakSaEvent.geopointsrc) == null) {
            geopointSource = "GPS";
        }
        String altitudeSource;
        if (atakSaEvent == null || (altitudeSource = atakSaEvent.altsrc) == null) {
            altitudeSource = "GPS";
        }
        String platform;
        // Platform and OS also treat blank text as missing, unlike the null-only checks above.
        if (atakSaEvent == null || StringsKt.isBlank(platform = atakSaEvent.takvPlatform)) {
            platform = "ANDROID-FPV";
        }
        String os;
        if (atakSaEvent == null || StringsKt.isBlank(os = atakSaEvent.takvOs)) {
            os = "Android";
        }
        String operatorUid = droneProfile.operatorUid;
        String operatorType = droneProfile.operatorType;
        String operatorHow = droneProfile.operatorHow;
        // The callsign is escaped once here and reused in every event below, including the UAS-,
        // .HOME and .SPI1 variants.
        String callsign = escapeXml(droneProfile.callsign);
        // The operator event is built on every call, even when there is no telemetry.
        String operatorEvent = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<event version=\"2.0\" uid=\"" + operatorUid + "\" type=\"" + operatorType
                + "\"\n       time=\"" + time + "\" start=\"" + time + "\" stale=\"" + staleTime + "\"\n       how=\"" + operatorHow
                + "\" access=\"Undefined\">\n    <point lat=\"" + pointLat + "\" lon=\"" + pointLon + "\" hae=\"" + pointHae + "\" ce=\""
                + pointCe + "\" le=\"999999.0\"/>\n    <detail>\n        <uid Droid=\"" + callsign
                + "\"/>\n        <contact endpoint=\"*:-1:stcp\" callsign=\"" + callsign + "\"/>\n        <__group name=\""
                + escapeXml(droneProfile.teamColor) + "\" role=\"" + escapeXml(droneProfile.teamRole) + "\"/>\n        <precisionlocation geopointsrc=\"" + escapeXml(geopointSource) + "\" altsrc=\""
                + escapeXml(altitudeSource) + "\"/>\n        <status battery=\"" + escapeXml(battery)
                + "\"/>\n        <takv device=\"DJI FPV Bridge\" platform=\"" + escapeXml(platform) + "\" os=\"" + escapeXml(os)
                + "\" version=\"1.0\"/>\n        <track speed=\"" + escapeXml(speed) + "\" course=\"" + escapeXml(course)
                + "\"/>\n    </detail>\n</event>";
        double sensorFov = droneProfile.sensorFov;
        double sensorVfov = droneProfile.sensorVfov;
        String how = droneProfile.how;
        String cotType = droneProfile.cotType;
        String uid = droneProfile.uid;
        String droneEvent;
        // Without telemetry there is no drone event, and the home and SPI events below are skipped
        // as well.
        if (telemetry != null) {
            int gpsLevel = telemetry.gpsLevel;
            // GPS level maps to one accuracy string used for both ce and le. Level 5 or above
            // gives 0.5, level 3 gives 10.0, and 0 or a negative level falls through to 999999.0.
            String accuracy = gpsLevel >= 5 ? "0.5"
                    : gpsLevel == 4 ? "2.0" : gpsLevel == 3 ? "10.0" : gpsLevel == 2 ? "50.0" : gpsLevel == 1 ? "100.0" : "999999.0";
            String horizontalSpeed = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(telemetry.getHorizontalSpeed())}, 1));
            double yaw = telemetry.yaw;
            String trackCourse = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{yaw}, 1));
            // The sensor azimuth prefers the attitude yaw, while the track course below always
            // uses the telemetry yaw, so the two can differ.
            double azimuth = attitudeData != null ? attitudeData.yaw : yaw;
            String azimuthText = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(azimuth)}, 1));
            // North is the opposite of the azimuth, kept in [0, 360). For example, −90 and 270
            // give 90.0.
            String north = String.format(Locale.US, "%.1f",
                    Arrays.copyOf(new Object[]{Double.valueOf((azimuth % 360.0 + 360.0 + 180.0) % 360.0)}, 1));
            // The sensor elevation uses the attitude pitch when present, otherwise the profile's
            // fixed sensorElevation.
            String elevation = String.format(Locale.US, "%.1f",
                    Arrays.copyOf(new Object[]{Double.valueOf(attitudeData != null ? attitudeData.pitch : droneProfile.sensorElevation)}, 1));
            double roll = telemetry.roll;
            String sensorRoll = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(attitudeData != null ? attitudeData.roll : roll)}, 1));
            String voltage;
            if (batteryStatus != null) {
                // Voltage is divided by 1000 and printed with two decimals, so a reading of 15200
                // becomes 15.20.
                voltage = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(batteryStatus.voltage / 1000.0)}, 1));
            } else {
                voltage = "0.0";
            }
            // Without a battery status both capacities are written as 0.
            int remainingCapacity = batteryStatus != null ? batteryStatus.remaining : 0;
            int maxCapacity = batteryStatus != null ? batteryStatus.fullCapacity : 0;
            String isFlying = telemetry.isMotorUp ? "true" : "false";
            // The downlink value's magnitude is clamped to 0..100, so -65 gives 65 and -120 gives
            // 100. With no battery data the value is 80.
            int rssi = batteryData != null ? RangesKt.coerceIn(Math.abs(batteryData.downlink), 0, 100) : 80;
            // zSpeed is divided by 100, so -150 becomes -1.5.
            String climbRate = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{telemetry.zSpeed / 100.0}, 1));
            String videoUrl = droneProfile.videoUrl;
            String videoAttribute;
            // A non-blank video URL becomes a url attribute. Otherwise the __video element is
            // written with no attributes.
            if (!StringsKt.isBlank(videoUrl)) {
                videoAttribute = " url=\"" + escapeXml(videoUrl) + "\"";
            } else {
                videoAttribute = "";
            }
            StringBuilder builder = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<event version=\"2.0\" uid=\"");
            builder.append(uid);
            builder.append("\" type=\"");
            builder.append(cotType);
            builder.append("\"\n       time=\"");
            builder.append(time);
            builder.append("\" start=\"");
            builder.append(time);
            builder.append("\" stale=\"");
            builder.append(staleTime);
            builder.append("\"\n       how=\"");
            builder.append(how);
            builder.append("\" access=\"Undefined\">\n    <point lat=\"");
            builder.append(telemetry.latitude);
            builder.append("\" lon=\"");
            builder.append(telemetry.longitude);
            builder.append("\" hae=\"");
            builder.append(telemetry.altitude);
            builder.append("\" ce=\"");
            // The same GPS-derived accuracy fills both ce and le.
            builder.append(accuracy);
            builder.append("\" le=\"");
            builder.append(accuracy);
            builder.append("\"/>\n    <detail>\n        <_uastool extendedCot=\"true\" activeRoute=\"false\"/>\n        <track course=\"");
            builder.append(trackCourse);
            builder.append("\" slope=\"0.0\" speed=\"");
            builder.append(horizontalSpeed);
            builder.append("\"/>\n        <sensor elevation=\"");
            builder.append(elevation);
            builder.append("\" vfov=\"");
            builder.append(sensorVfov);
            builder.append("\" north=\"");
            builder.append(north);
            builder.append("\" roll=\"");
            builder.append(sensorRoll);
            builder.append("\" range=\"");
            builder.append(droneProfile.sensorRange).append("\" azimuth=\"").append(azimuthText).append("\" model=\"");
            // The spatial attitude block always uses the telemetry roll, pitch and yaw. The sensor
            // block above prefers the attitude data, so the two blocks can report different
            // angles.
            droneEvent = builder.append(droneProfile.sensorModel).append("\" fov=\"").append(sensorFov)
                    .append("\" type=\"r-e\" version=\"0.6\"/>\n        <spatial>\n            <attitude roll=\"")
                    .append(String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(roll)}, 1)))
                    .append("\" pitch=\"")
                    .append(String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(telemetry.pitch)}, 1)))
                    .append("\" yaw=\"")
                    .append(String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(yaw)}, 1)))
                    .append("\"/>\n            <spin roll=\"0.0\" pitch=\"0.0\" yaw=\"0.0\"/>\n        </spatial>\n        <vehicle goHomeBatteryPercent=\"")
                    .append(droneProfile.goHomeBatteryPercent).append("\" hal=\"0.0\" flightTimeRemaining=\"0\" typeTag=\"").append(droneProfile.platformTypeTag)
                    .append("\" batteryRemainingCapacity=\"").append(remainingCapacity).append("\" isFlying=\"").append(isFlying)
                    .append("\" flightTime=\"").append(telemetry.flyTime).append("\" type=\"").append(droneProfile.platformType)
                    .append("\" batteryMaxCapacity=\"").append(maxCapacity).append("\" voltage=\"").append(voltage)
                    .append("\"/>\n        <_radio rssi=\"").append(rssi).append("\" gps=\"")
                    .append(telemetry.isGpsUsed ? "true" : "false")
                    .append("\"/>\n        <waypointCollection/>\n        <_route sender=\"").append(operatorUid)
                    .append("\"/>\n        <commandedData climbRate=\"").append(climbRate).append("\"/>\n        <__video")
                    .append(videoAttribute).append("/>\n        <link uid=\"").append(operatorUid).append("\" type=\"").append(operatorType)
                    .append("\" relation=\"p-p\"/>\n        <contact callsign=\"UAS-").append(callsign)
                    .append("\"/>\n    </detail>\n</event>").toString();
        } else {
            droneEvent = null;
        }
        String homeEvent;
        // The home event needs both telemetry and a home location. Its uid is the drone uid
        // prefixed with HOME., and it links back to the drone uid and type.
        if (telemetry != null && homeLocation != null) {
            homeEvent = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<event version=\"2.0\" uid=\"HOME." + uid
                    + "\" type=\"a-f-G\"\n       time=\"" + time + "\" start=\"" + time + "\" stale=\"" + staleTime
                    + "\"\n       how=\"" + how + "\" qos=\"1-r-c\" access=\"Undefined\">\n    <point lat=\"" + homeLocation.latitude
                    + "\" lon=\"" + homeLocation.longitude + "\" hae=\"" + homeLocation.height
                    + "\" ce=\"999999.0\" le=\"999999.0\"/>\n    <detail>\n        <usericon iconsetpath=\"f7f71666-8b28-4b57-9fbb-e38e61d33b79/Google/homegardenbusiness.png\"/>\n        <link uid=\""
                    + uid + "\" type=\"" + cotType + "\" relation=\"p-p\"/>\n        <contact callsign=\"" + callsign
                    + ".HOME\"/>\n    </detail>\n</event>";
        } else {
            homeEvent = null;
        }
        String spiEvent;
        if (telemetry != null) {
            // The SPI uid combines the escaped callsign, the drone uid and the suffix .SPI1, and
            // the polyline owner reuses it.
            String spiUid = callsign + "." + uid + ".SPI1";
            double longitude = telemetry.longitude;
            double latitude = telemetry.latitude;
            double altitude = telemetry.altitude;
            // The centre is projected forward only when attitude is present, altitude is positive
            // and the pitch points down by at least 5 degrees. The distance is altitude /
            // tan(|pitch|), capped at 20 times the altitude. At 100 m and a pitch of -45 this
            // gives 100 m along the attitude yaw; at a pitch of -2 the centre stays under the
            // drone.
            Pair center = (attitudeData == null || altitude <= 0.0d || Math.abs(attitudeData.pitch) < 5.0d || attitudeData.pitch >= 0.0d) ? new Pair(Double.valueOf(latitude), Double.valueOf(longitude)) : offsetCoordinate(telemetry.latitude, telemetry.longitude, Math.min(altitude / Math.tan(Math.toRadians(Math.abs(attitudeData.pitch))), altitude * 20.0d), Math.toRadians(attitudeData.yaw));
            double centerLat = ((Number) center.getFirst()).doubleValue();
            double centerLon = ((Number) center.getSecond()).doubleValue();
            List corners;
            // Under the same condition as the centre, all four corners collapse onto the drone
            // position, which gives a degenerate polygon.
            if (attitudeData == null || altitude <= 0.0d || Math.abs(attitudeData.pitch) < 5.0d || attitudeData.pitch >= 0.0d) {
                corners = CollectionsKt.listOf(new Pair[]{new Pair(Double.valueOf(latitude), Double.valueOf(longitude)), new Pair(Double.valueOf(latitude), Double.valueOf(longitude)), new Pair(Double.valueOf(latitude), Double.valueOf(longitude)), new Pair(Double.valueOf(latitude), Double.valueOf(longitude))});
            } else {
                double fov = sensorFov;
                if (!(fov > 0.0d)) {
                    // A non-positive or NaN horizontal field of view falls back to 84 degrees.
                    fov = 84.0d;
                }
                // A missing vertical field of view is taken as three quarters of the horizontal
                // one, so 84 gives 63.
                double vfov = !(sensorVfov > 0.0d) ? fov * 0.75d : sensorVfov;
                double pitch = Math.abs(attitudeData.pitch);
                double halfFov = fov / 2.0d;
                double halfVfov = vfov / 2.0d;
                // These are the depression angles of the top and bottom image edges. With a pitch
                // of 45 and a vertical FOV of 63 they are 13.5 and 76.5 degrees.
                double nearAngle = pitch - halfVfov;
                double farAngle = pitch + halfVfov;
                Pair[] cornerAngles = new Pair[4];
                // The corners go left/right on the smaller depression, then right/left on the
                // larger one, so the vertices trace a closed loop without crossing.
                cornerAngles[0] = new Pair(Double.valueOf(nearAngle), Double.valueOf(-halfFov));
                cornerAngles[1] = new Pair(Double.valueOf(nearAngle), Double.valueOf(halfFov));
                cornerAngles[2] = new Pair(Double.valueOf(farAngle), Double.valueOf(halfFov));
                cornerAngles[3] = new Pair(Double.valueOf(farAngle), Double.valueOf(-halfFov));
                corners = new ArrayList();
                for (Pair cornerAngle : CollectionsKt.listOf(cornerAngles)) {
                    double depression = ((Number) cornerAngle.getFirst()).doubleValue();
                    double bearingOffset = ((Number) cornerAngle.getSecond()).doubleValue();
                    double heading = attitudeData.yaw;
                    // An edge at or above about half a degree of depression would reach the
                    // horizon, so it is placed at the 20-times-altitude cap instead.
                    if (depression <= 0.5d) {
                        corners.add(offsetCoordinate(telemetry.latitude, telemetry.longitude, altitude * 20.0d, Math.toRadians(heading + bearingOffset)));
                        continue;
                    }
                    // A smaller depression lands farther away. At 100 m altitude, 13.5 degrees
                    // gives about 416.5 m and 76.5 degrees about 24.0 m.
                    double distance = Math.min(altitude / Math.tan(Math.toRadians(depression)), altitude * 20.0d);
                    corners.add(offsetCoordinate(telemetry.latitude, telemetry.longitude, distance, Math.toRadians(heading + bearingOffset)));
                }
            }
            // Vertices are printed with ten decimals, and each vertex writes lon before lat, so
            // first and second are swapped relative to the Pair order.
            String vertex0Lon = String.format(Locale.US, "%.10f", Arrays.copyOf(new Object[]{((Pair) corners.get(0)).getSecond()}, 1));
            String vertex0Lat = String.format(Locale.US, "%.10f", Arrays.copyOf(new Object[]{((Pair) corners.get(0)).getFirst()}, 1));
            String vertex1Lon = String.format(Locale.US, "%.10f", Arrays.copyOf(new Object[]{((Pair) corners.get(1)).getSecond()}, 1));
            String vertex1Lat = String.format(Locale.US, "%.10f", Arrays.copyOf(new Object[]{((Pair) corners.get(1)).getFirst()}, 1));
            String vertex2Lon = String.format(Locale.US, "%.10f", Arrays.copyOf(new Object[]{((Pair) corners.get(2)).getSecond()}, 1));
            String vertex2Lat = String.format(Locale.US, "%.10f", Arrays.copyOf(new Object[]{((Pair) corners.get(2)).getFirst()}, 1));
            String vertex3Lon = String.format(Locale.US, "%.10f", Arrays.copyOf(new Object[]{((Pair) corners.get(3)).getSecond()}, 1));
            String vertex3Lat = String.format(Locale.US, "%.10f", Arrays.copyOf(new Object[]{((Pair) corners.get(3)).getFirst()}, 1));
            spiEvent = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<event version=\"2.0\" uid=\"" + spiUid
                    + "\" type=\"b-m-p-s-p-i\"\n       time=\"" + time + "\" start=\"" + time + "\" stale=\"" + staleTime
                    + "\"\n       how=\"" + how + "\" access=\"Undefined\">\n    <point lat=\"" + centerLat
                    + "\" lon=\"" + centerLon
                    + "\" hae=\"0.0\" ce=\"999999.0\" le=\"999999.0\"/>\n    <detail>\n        <link uid=\"" + uid
                    + "\" type=\"" + cotType
                    + "\" relation=\"p-p\"/>\n        <precisionlocation altsrc=\"GPS\"/>\n        <shape>\n            <polyline closed=\"true\" ownerUID=\""
                    + spiUid + "\">\n                <vertex lon=\"" + vertex0Lon + "\" hae=\"0.0\" lat=\"" + vertex0Lat
                    + "\"/>\n                <vertex lon=\"" + vertex1Lon + "\" hae=\"0.0\" lat=\"" + vertex1Lat
                    + "\"/>\n                <vertex lon=\"" + vertex2Lon + "\" hae=\"0.0\" lat=\"" + vertex2Lat
                    + "\"/>\n                <vertex lon=\"" + vertex3Lon + "\" hae=\"0.0\" lat=\"" + vertex3Lat
                    + "\"/>\n            </polyline>\n        </shape>\n        <contact callsign=\"" + callsign
                    + ".SPI1\"/>\n    </detail>\n</event>";
        } else {
            spiEvent = null;
        }
        // The last flag records whether an SA event supplied the operator position. Events that
        // could not be built are passed as null.
        return new CotBundle(operatorEvent, droneEvent, homeEvent, spiEvent, atakSaEvent != null);
    }

    // Escapes text for use inside an XML attribute value.
    private static String escapeXml(String value) {
        // A null value is returned as null.
        if (value == null) {
            return null;
        }
        // The ampersand is replaced first, so the entities added by the later replacements are not
        // escaped a second time.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }

    public static Typeface createTypeface(String str, FontWeight fontWeight, int i) {
        Typeface typefaceCreate;
        // Style value 0 is normal and 1 is italic in the Compose FontStyle encoding.
        boolean isNormalStyle = androidx.compose.ui.text.font.FontStyle.equals(i, 0);
        FontWeight normalWeight = FontWeight.Normal;
        // Normal style, normal weight and no family name return the shared default typeface
        // without creating a new one.
        if (isNormalStyle && Intrinsics.areEqual(fontWeight, normalWeight) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT;
        }
        if (str != null) {
            typefaceCreate = Typeface.create(str, 0);
        } else {
            typefaceCreate = Typeface.DEFAULT;
        }
        // The weight and the italic flag are applied on top of the named family, or on top of the
        // default when no name was given.
        return Typeface.create(typefaceCreate, fontWeight.weight, androidx.compose.ui.text.font.FontStyle.equals(i, 1));
    }

    public static Font findClosestFont(FontFamily fontFamily, int i) {
        // Bit 0 of the style asks for bold (weight 700, otherwise 400), and bit 1 asks for italic
        // slant.
        FontStyle fontStyle = new FontStyle((i & 1) != 0 ? 700 : 400, (i & 2) != 0 ? 1 : 0);
        // The search starts from the first font, and only a strictly smaller distance replaces it,
        // so ties keep the earlier font.
        Font bestFont = fontFamily.getFont(0);
        int bestDistance = styleDistance(fontStyle, bestFont.getStyle());
        for (int i2 = 1; i2 < fontFamily.getSize(); i2++) {
            Font candidate = fontFamily.getFont(i2);
            int candidateDistance = styleDistance(fontStyle, candidate.getStyle());
            if (candidateDistance < bestDistance) {
                bestFont = candidate;
                bestDistance = candidateDistance;
            }
        }
        return bestFont;
    }

    public static FontFamily createFontFamily(FontsContractCompat.FontInfo[] fontInfos, ContentResolver contentResolver) {
        FontFamily.Builder familyBuilder = null;
        for (FontsContractCompat.FontInfo fontInfo : fontInfos) {
            try {
                // Each font URI is opened read-only. A null descriptor skips that font rather than
                // failing the family.
                ParcelFileDescriptor parcelFileDescriptorOpenFileDescriptor = contentResolver.openFileDescriptor(fontInfo.mUri, "r", null);
                if (parcelFileDescriptorOpenFileDescriptor == null) {
                    continue;
                }
                try {
                    Font fontBuild = new Font.Builder(parcelFileDescriptorOpenFileDescriptor).setWeight(fontInfo.mWeight).setSlant(fontInfo.mItalic ? 1 : 0).setTtcIndex(fontInfo.mTtcIndex).build();
                    // The first font that loads seeds the builder, and later ones are added to it.
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(fontBuild);
                    } else {
                        familyBuilder.addFont(fontBuild);
                    }
                } catch (Throwable error) {
                    try {
                        parcelFileDescriptorOpenFileDescriptor.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                parcelFileDescriptorOpenFileDescriptor.close();
            } catch (IOException e) {
                Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
            }
        }
        // Null means no font in this group could be loaded.
        if (familyBuilder == null) {
            return null;
        }
        return familyBuilder.build();
    }

    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        int i;
        if (fontStyle.getSlant() == fontStyle2.getSlant()) {
            i = 0;
        } else {
            i = 2;
        }
        // Each 100 of weight difference counts 1, truncated, and a slant mismatch adds 2. Wanting
        // 700 upright, a 400 italic font scores 3 + 2 = 5, a 600 upright font scores 1, and 650
        // scores 0.
        return Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100 + i;
    }

    /**
     * The path holds one straight segment from (f, f2) to (f3, f4).
     */
    public static Path newLinePath(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return path;
    }

    public static String formatTime(long offsetMs) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe. The
        // literal Z matches the UTC zone set next.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // offsetMs is an offset in milliseconds added to the current time.
        String formatted = simpleDateFormat.format(new Date(System.currentTimeMillis() + offsetMs));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    // Moves a coordinate by a distance in metres along a bearing in radians (flat-earth approximation).
    public static Pair offsetCoordinate(double latitude, double longitude, double distance, double bearing) {
        // The northward part divided by 111320 gives the latitude change. The eastward part is
        // also divided by cos(latitude), so the same distance spans more longitude away from the
        // equator. At latitude 60, 1000 m due east adds about 0.01797 degrees of longitude.
        double north = distance * Math.cos(bearing);
        return new Pair(Double.valueOf(latitude + (north / 111320.0d)), Double.valueOf(((Math.sin(bearing) * distance) / (Math.cos(Math.toRadians(latitude)) * 111320.0d)) + longitude));
    }

    private final void clearState() {
    }

    private final void onMessage(int i, Serializable serializable) {
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        try {
            // The model class needs an accessible no-argument constructor.
            Object objNewInstance = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            Intrinsics.checkNotNullExpressionValue(objNewInstance, "{\n            modelClass\u2026).newInstance()\n        }");
            return (T) objNewInstance;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        } catch (InstantiationException e2) {
            throw new RuntimeException("Cannot create an instance of " + cls, e2);
        } catch (IllegalAccessException e3) {
            throw new RuntimeException("Cannot create an instance of " + cls, e3);
        } catch (InvocationTargetException e4) {
            // The InvocationTargetException itself is rethrown, not its cause.
            throw sneakyThrow(e4);
        }
    }

    @Override
    public ViewModel create(KClass modelClass, CreationExtras extras) {
        // Converts the Kotlin class and delegates, ending in the reflective create, which ignores
        // the extras.
        return create(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }

    @Override
    public ViewModel create(Class cls, CreationExtras extras) {
        return create(cls);
    }

    @Override
    public Outline createOutline(long size, LayoutDirection layoutDirection, Density density) {
        // Produces a rectangle from the origin to the full size. Layout direction and density have
        // no effect.
        return new Outline.Rectangle(RectKt.Rect(0L, size));
    }

    @Override
    public void onResultReceived(int i, Serializable serializable) {
        // Kind 1 ignores every installer result.
        switch (this.kind) {
            case 1:
                break;
            default: {
                String message;
                switch (i) {
                    case 1:
                        message = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        message = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        message = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        message = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        message = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        message = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        // Codes without a name here, such as 9, log an empty message.
                        message = "";
                        break;
                }
                // Codes 6, 7 and 8 are logged as errors, and their payload must be a Throwable or
                // null for the cast. Every other code is logged at debug level.
                if (i != 6 && i != 7 && i != 8) {
                    Log.d("ProfileInstaller", message);
                    break;
                }
                Log.e("ProfileInstaller", message, (Throwable) serializable);
                break;
            }
        }
    }

    @Override
    public void onDiagnosticReceived() {
        // As with results, kind 1 stays silent. Every other kind logs the one fixed diagnostic.
        switch (this.kind) {
            case 1:
                break;
            default: {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
            }
        }
    }

    public Typeface createTypefaceFromFonts(Context context, List<FontsContractCompat.FontInfo[]> list, int i) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // The first group is the primary family, and a null from it makes the whole typeface
            // null. An empty list throws here and ends up in the catch below, also returning null.
            FontFamily fontFamilyCreateFontFamily = createFontFamily(list.get(0), contentResolver);
            if (fontFamilyCreateFontFamily == null) {
                return null;
            }
            Typeface.CustomFallbackBuilder builder = new Typeface.CustomFallbackBuilder(fontFamilyCreateFontFamily);
            for (int i2 = 1; i2 < list.size(); i2++) {
                FontFamily fontFamilyCreateFontFamily2 = createFontFamily(list.get(i2), contentResolver);
                if (fontFamilyCreateFontFamily2 != null) {
                    // Later groups become fallbacks in list order, and groups that loaded no font
                    // are skipped.
                    builder.addCustomFallback(fontFamilyCreateFontFamily2);
                }
            }
            // The typeface style comes from the primary family's font closest to the requested
            // bits.
            return builder.setStyle(findClosestFont(fontFamilyCreateFontFamily, i).getStyle()).build();
        } catch (Exception e) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
            return null;
        }
    }

    @Override
    public void logError(String tag, String msg, Throwable error) {
        // The message must not be null; the tag and error pass straight to Log.
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.e(tag, msg, error);
    }

    @Override
    public void logWarning(String tag, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.w(tag, msg);
    }

    @Override
    public void logDebug(String tag, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.d(tag, msg);
    }

    @Override
    public String toString() {
        // Only kind 26 gets a fixed name; others use the default identity string.
        switch (this.kind) {
            case 26:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }

    public void setup() {
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is never checked, so the original exception is thrown
        // unchanged. The declared return type lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
