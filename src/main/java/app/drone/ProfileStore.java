/*
 * Reads a DroneProfile from the private preferences file drone_profile. For any missing key it
 * falls back to the same default the profile's mask constructor uses. Doubles use a raw-bits
 * encoding: putDouble writes them as longs and getDouble decodes them, so both must be used for
 * the same key.
 */
package app.drone;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Local storage for [DroneProfile] in SharedPreferences.
 *
 * Doubles are serialized as their raw bits via putLong.
 */
public final class ProfileStore {

    public final SharedPreferences prefs;

    public ProfileStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sp = context.getSharedPreferences("drone_profile", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sp, "getSharedPreferences(...)");
        prefs = sp;
    }

    /**
     * Storing the exact 64-bit pattern keeps every double, including NaN and -0.0, unchanged on
     * the round trip through getDouble.
     */
    public static SharedPreferences.Editor putDouble(SharedPreferences.Editor e, String key, double value) {
        android.content.SharedPreferences.Editor ed = e.putLong(key, Double.doubleToRawLongBits(value));
        Intrinsics.checkNotNullExpressionValue(ed, "putLong(...)");
        return ed;
    }

    public final double getDouble(String key) {
        // A missing key yields 0.0. A key stored with a type other than long makes getLong throw
        // ClassCastException.
        if (!prefs.contains(key)) return 0.0;
        return Double.longBitsToDouble(prefs.getLong(key, 0L));
    }

    public final DroneProfile load() {
        TransportType transport = TransportType.UDP_UNICAST;
        String uid = prefs.getString("uid", "");
        // Each string read is followed by a null check that falls back to the same default, so the
        // profile's not-null checks always pass.
        if (uid == null) uid = "";
        String callsign = prefs.getString("callsign", "FPVSkY");
        if (callsign == null) callsign = "FPVSkY";
        String cotType = prefs.getString("cotType", "a-f-A-M-H-Q");
        if (cotType == null) cotType = "a-f-A-M-H-Q";
        double lat = getDouble("lat");
        double lon = getDouble("lon");
        double hae = getDouble("hae");
        String cotHost = prefs.getString("cotHost", "127.0.0.1");
        if (cotHost == null) cotHost = "127.0.0.1";
        int cotPort = prefs.getInt("cotPort", 4242);
        long intervalMs = prefs.getLong("intervalMs", 2000L);
        // An absent transport keeps UDP_UNICAST. A stored name that valueOf rejects is caught
        // below and also keeps it.
        String rawTransport = prefs.getString("transport", null);
        if (rawTransport != null) {
            try {
                transport = TransportType.valueOf(rawTransport);
            } catch (Exception e) {
                // unknown stored value keeps the default transport
            }
        }
        String platformType = prefs.getString("platformType", "DJIV5");
        if (platformType == null) platformType = "DJIV5";
        String platformTypeTag = prefs.getString("platformTypeTag", "_DJIV5_");
        if (platformTypeTag == null) platformTypeTag = "_DJIV5_";
        String sensorModel = prefs.getString("sensorModel", "DJI-CAM");
        if (sensorModel == null) sensorModel = "DJI-CAM";
        double sensorFov = getDouble("sensorFov");
        double sensorVfov = getDouble("sensorVfov");
        double sensorElevation = getDouble("sensorElevation");
        int sensorRange = prefs.getInt("sensorRange", 0);
        String videoUrl = prefs.getString("videoUrl", "");
        if (videoUrl == null) videoUrl = "";
        String teamColor = prefs.getString("teamColor", "Blue");
        if (teamColor == null) teamColor = "Blue";
        String teamRole = prefs.getString("teamRole", "Team Member");
        if (teamRole == null) teamRole = "Team Member";
        int goHomeBatteryPercent = prefs.getInt("goHomeBatteryPercent", 0);
        // how is fixed at m-g and operatorUid at the empty string; neither is read from
        // preferences. Mask 96 sets only bits 5 and 6, which the mask constructor ignores, so
        // every value read above is kept. operatorType and operatorHow come out as that
        // constructor's fixed a-f-G-U-C-I and h-e.
        return new DroneProfile(uid, callsign, cotType, "m-g", /* operatorUid = */ "", lat, lon, hae, cotHost,
                cotPort, intervalMs, transport, platformType, platformTypeTag, sensorModel, sensorFov, sensorVfov,
                sensorElevation, sensorRange, videoUrl, teamColor, teamRole, goHomeBatteryPercent, /* mask */ 96);
    }
}
