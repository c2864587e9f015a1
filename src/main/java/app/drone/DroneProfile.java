/*
 * Immutable settings record for one drone, holding identity and CoT type strings, position, the
 * CoT endpoint and transport, platform and sensor details, team data and a battery threshold. The
 * full constructor rejects null references. The mask constructor substitutes defaults field by
 * field, and the no-argument constructor calls it with every bit set to build a default profile.
 * copy$default builds a changed copy, taking the source's value wherever a mask bit is set.
 * equals, hashCode and toString cover all 25 fields in declaration order.
 */
package app.drone;

import kotlin.jvm.internal.Intrinsics;

/** Persisted drone settings. */
public final class DroneProfile implements java.io.Serializable {
    /**
     * Every reference field is non-null once constructed, because the primary constructor checks
     * each one, and hashCode dereferences them directly on that basis.
     */
    public final String uid;
    public final String callsign;
    public final String cotType;
    public final String how;
    public final String operatorUid;
    public final String operatorType;
    public final String operatorHow;
    public final double lat;
    public final double lon;
    public final double hae;
    public final String cotHost;
    /**
     * Defaults to 4242 and is stored as a plain int, so values outside 0 to 65535 are accepted
     * here.
     */
    public final int cotPort;
    /**
     * Defaults to 2000 through the mask constructor and is not range-checked anywhere in this
     * class.
     */
    public final long intervalMs;
    /**
     * Never null after construction, and defaults to UDP_UNICAST under mask bit 13 (value 8192).
     */
    public final TransportType transport;
    public final String platformType;
    public final String platformTypeTag;
    public final String sensorModel;
    public final double sensorFov;
    public final double sensorVfov;
    public final double sensorElevation;
    public final int sensorRange;
    public final String videoUrl;
    public final String teamColor;
    public final String teamRole;
    /**
     * Defaults to 0 both in the mask constructor and in ProfileStore.load, and no range such as 0
     * to 100 is enforced here.
     */
    public final int goHomeBatteryPercent;

    /**
     * Every other construction path in this class, including copy$default, ends here, so the
     * checks below apply to each of them.
     */
    public DroneProfile(String uid, String callsign, String cotType, String how, String operatorUid, String operatorType, String operatorHow, double lat, double lon, double hae, String cotHost, int cotPort, long intervalMs, TransportType transport, String platformType, String platformTypeTag, String sensorModel, double sensorFov, double sensorVfov, double sensorElevation, int sensorRange, String videoUrl, String teamColor, String teamRole, int goHomeBatteryPercent) {
        // Only reference parameters are checked, each failing with its parameter name. Numeric
        // values such as cotPort, intervalMs, sensorRange or goHomeBatteryPercent are stored as
        // given, so negative or zero values pass through.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(callsign, "callsign");
        Intrinsics.checkNotNullParameter(cotType, "cotType");
        Intrinsics.checkNotNullParameter(how, "how");
        Intrinsics.checkNotNullParameter(operatorUid, "operatorUid");
        Intrinsics.checkNotNullParameter(operatorType, "operatorType");
        Intrinsics.checkNotNullParameter(operatorHow, "operatorHow");
        Intrinsics.checkNotNullParameter(cotHost, "cotHost");
        Intrinsics.checkNotNullParameter(transport, "transport");
        Intrinsics.checkNotNullParameter(platformType, "platformType");
        Intrinsics.checkNotNullParameter(platformTypeTag, "platformTypeTag");
        Intrinsics.checkNotNullParameter(sensorModel, "sensorModel");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(teamColor, "teamColor");
        Intrinsics.checkNotNullParameter(teamRole, "teamRole");
        this.uid = uid;
        this.callsign = callsign;
        this.cotType = cotType;
        this.how = how;
        this.operatorUid = operatorUid;
        this.operatorType = operatorType;
        this.operatorHow = operatorHow;
        this.lat = lat;
        this.lon = lon;
        this.hae = hae;
        this.cotHost = cotHost;
        this.cotPort = cotPort;
        this.intervalMs = intervalMs;
        this.transport = transport;
        this.platformType = platformType;
        this.platformTypeTag = platformTypeTag;
        this.sensorModel = sensorModel;
        this.sensorFov = sensorFov;
        this.sensorVfov = sensorVfov;
        this.sensorElevation = sensorElevation;
        this.sensorRange = sensorRange;
        this.videoUrl = videoUrl;
        this.teamColor = teamColor;
        this.teamRole = teamRole;
        this.goHomeBatteryPercent = goHomeBatteryPercent;
    }

    /** Every field at its default. */
    public DroneProfile() {
        this(null, null, null, null, null, 0.0, 0.0, 0.0, null, 0, 0L, null, null, null, null, 0.0, 0.0, 0.0, 0, null, null, null, 0, 33554431);
    }

    public DroneProfile(String uid, String callsign, String cotType, String how, String operatorUid, double lat, double lon, double hae, String cotHost, int cotPort, long intervalMs, TransportType transport, String platformType, String platformTypeTag, String sensorModel, double sensorFov, double sensorVfov, double sensorElevation, int sensorRange, String videoUrl, String teamColor, String teamRole, int goHomeBatteryPercent, int mask) {
        // Each ternary reads one bit. Strings default to fixed literals and numbers to 0 or 0.0,
        // except cotPort 4242, intervalMs 2000 and transport UDP_UNICAST.
        this((mask & 1) != 0 ? "" : uid, (mask & 2) != 0 ? "FPVSkY" : callsign, (mask & 4) != 0 ? "a-f-A-M-H-Q" : cotType, (mask & 8) != 0 ? "m-g" : how, (mask & 16) != 0 ? "" : operatorUid, "a-f-G-U-C-I", "h-e", (mask & 128) != 0 ? 0.0 : lat, (mask & 256) != 0 ? 0.0 : lon, (mask & 512) != 0 ? 0.0 : hae, (mask & 1024) != 0 ? "127.0.0.1" : cotHost, (mask & 2048) != 0 ? 4242 : cotPort, (mask & 4096) != 0 ? 2000L : intervalMs, (mask & 8192) != 0 ? TransportType.UDP_UNICAST : transport, (mask & 16384) != 0 ? "DJIV5" : platformType, (32768 & mask) != 0 ? "_DJIV5_" : platformTypeTag, (65536 & mask) != 0 ? "DJI-CAM" : sensorModel, (131072 & mask) != 0 ? 0.0 : sensorFov, (262144 & mask) != 0 ? 0.0 : sensorVfov, (524288 & mask) != 0 ? 0.0 : sensorElevation, (1048576 & mask) != 0 ? 0 : sensorRange, (2097152 & mask) != 0 ? "" : videoUrl, (4194304 & mask) != 0 ? "Blue" : teamColor, (8388608 & mask) != 0 ? "Team Member" : teamRole, (mask & 16777216) != 0 ? 0 : goHomeBatteryPercent);
    }

    /**
     * Works opposite to the mask constructor, using the same bit positions: a set bit keeps the
     * source's value and a clear bit takes the argument. Fields with no parameter here (cotType,
     * how, operatorType, operatorHow, lat, lon, hae, intervalMs, sensorElevation, sensorRange,
     * goHomeBatteryPercent) are always copied. For example, a mask with every bit set except 2
     * replaces only callsign. A null argument for a replaced reference field fails the primary
     * constructor's not-null check.
     */
    public static DroneProfile copy$default(DroneProfile source, String uid, String callsign, String operatorUid, String cotHost, int cotPort, TransportType transport, String platformType, String platformTypeTag, String sensorModel, double sensorFov, double sensorVfov, String videoUrl, String teamColor, String teamRole, int mask) {
        return new DroneProfile(
            (mask & 1) != 0 ? source.uid : uid,
            (mask & 2) != 0 ? source.callsign : callsign,
            source.cotType,
            source.how,
            (mask & 16) != 0 ? source.operatorUid : operatorUid,
            source.operatorType,
            source.operatorHow,
            source.lat,
            source.lon,
            source.hae,
            (mask & 1024) != 0 ? source.cotHost : cotHost,
            (mask & 2048) != 0 ? source.cotPort : cotPort,
            source.intervalMs,
            (mask & 8192) != 0 ? source.transport : transport,
            (mask & 16384) != 0 ? source.platformType : platformType,
            (mask & 32768) != 0 ? source.platformTypeTag : platformTypeTag,
            (mask & 65536) != 0 ? source.sensorModel : sensorModel,
            (mask & 131072) != 0 ? source.sensorFov : sensorFov,
            (mask & 262144) != 0 ? source.sensorVfov : sensorVfov,
            source.sensorElevation,
            source.sensorRange,
            (mask & 2097152) != 0 ? source.videoUrl : videoUrl,
            (mask & 4194304) != 0 ? source.teamColor : teamColor,
            (mask & 8388608) != 0 ? source.teamRole : teamRole,
            source.goHomeBatteryPercent
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DroneProfile)) return false;
        DroneProfile profile = (DroneProfile) other;
        // Reference fields use Intrinsics.areEqual, a null-tolerant equals, although the
        // constructor already rules out null.
        if (!Intrinsics.areEqual(this.uid, profile.uid)) return false;
        if (!Intrinsics.areEqual(this.callsign, profile.callsign)) return false;
        if (!Intrinsics.areEqual(this.cotType, profile.cotType)) return false;
        if (!Intrinsics.areEqual(this.how, profile.how)) return false;
        if (!Intrinsics.areEqual(this.operatorUid, profile.operatorUid)) return false;
        if (!Intrinsics.areEqual(this.operatorType, profile.operatorType)) return false;
        if (!Intrinsics.areEqual(this.operatorHow, profile.operatorHow)) return false;
        // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches Double.hashCode in hashCode.
        if (Double.compare(this.lat, profile.lat) != 0) return false;
        if (Double.compare(this.lon, profile.lon) != 0) return false;
        if (Double.compare(this.hae, profile.hae) != 0) return false;
        if (!Intrinsics.areEqual(this.cotHost, profile.cotHost)) return false;
        if (this.cotPort != profile.cotPort) return false;
        if (this.intervalMs != profile.intervalMs) return false;
        if (this.transport != profile.transport) return false;
        if (!Intrinsics.areEqual(this.platformType, profile.platformType)) return false;
        if (!Intrinsics.areEqual(this.platformTypeTag, profile.platformTypeTag)) return false;
        if (!Intrinsics.areEqual(this.sensorModel, profile.sensorModel)) return false;
        if (Double.compare(this.sensorFov, profile.sensorFov) != 0) return false;
        if (Double.compare(this.sensorVfov, profile.sensorVfov) != 0) return false;
        if (Double.compare(this.sensorElevation, profile.sensorElevation) != 0) return false;
        if (this.sensorRange != profile.sensorRange) return false;
        if (!Intrinsics.areEqual(this.videoUrl, profile.videoUrl)) return false;
        if (!Intrinsics.areEqual(this.teamColor, profile.teamColor)) return false;
        if (!Intrinsics.areEqual(this.teamRole, profile.teamRole)) return false;
        return this.goHomeBatteryPercent == profile.goHomeBatteryPercent;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the multiplier 31, wrapping on int overflow,
        // and adds cotPort and sensorRange as raw ints. Two profiles that equals accepts therefore
        // always produce the same value.
        int result = this.uid.hashCode() * 31;
        result = (result + this.callsign.hashCode()) * 31;
        result = (result + this.cotType.hashCode()) * 31;
        result = (result + this.how.hashCode()) * 31;
        result = (result + this.operatorUid.hashCode()) * 31;
        result = (result + this.operatorType.hashCode()) * 31;
        result = (result + this.operatorHow.hashCode()) * 31;
        result = (result + Double.hashCode(this.lat)) * 31;
        result = (result + Double.hashCode(this.lon)) * 31;
        result = (result + Double.hashCode(this.hae)) * 31;
        result = (result + this.cotHost.hashCode()) * 31;
        result = (result + this.cotPort) * 31;
        result = (result + Long.hashCode(this.intervalMs)) * 31;
        result = (transport.hashCode() + result) * 31;
        result = (result + this.platformType.hashCode()) * 31;
        result = (result + this.platformTypeTag.hashCode()) * 31;
        result = (result + this.sensorModel.hashCode()) * 31;
        result = (result + Double.hashCode(this.sensorFov)) * 31;
        result = (result + Double.hashCode(this.sensorVfov)) * 31;
        result = (result + Double.hashCode(this.sensorElevation)) * 31;
        result = (result + this.sensorRange) * 31;
        result = (result + this.videoUrl.hashCode()) * 31;
        result = (result + this.teamColor.hashCode()) * 31;
        result = (result + this.teamRole.hashCode()) * 31;
        return Integer.hashCode(this.goHomeBatteryPercent) + result;
    }

    @Override
    public final String toString() {
        // Field labels and order follow the declarations. lat, lon and the sensor doubles print in
        // Java's default double format, for example 0.0.
        StringBuilder sb = new StringBuilder("DroneProfile(uid=");
        sb.append(this.uid);
        sb.append(", callsign=");
        sb.append(this.callsign);
        sb.append(", cotType=");
        sb.append(this.cotType);
        sb.append(", how=");
        sb.append(this.how);
        sb.append(", operatorUid=");
        sb.append(this.operatorUid);
        sb.append(", operatorType=");
        sb.append(this.operatorType);
        sb.append(", operatorHow=");
        sb.append(this.operatorHow);
        sb.append(", lat=");
        sb.append(this.lat);
        sb.append(", lon=");
        sb.append(this.lon);
        sb.append(", hae=");
        sb.append(this.hae);
        sb.append(", cotHost=");
        sb.append(this.cotHost);
        sb.append(", cotPort=");
        sb.append(this.cotPort);
        sb.append(", intervalMs=");
        sb.append(this.intervalMs);
        sb.append(", transport=");
        sb.append(this.transport);
        sb.append(", platformType=");
        sb.append(this.platformType);
        sb.append(", platformTypeTag=");
        sb.append(this.platformTypeTag);
        sb.append(", sensorModel=");
        sb.append(this.sensorModel);
        sb.append(", sensorFov=");
        sb.append(this.sensorFov);
        sb.append(", sensorVfov=");
        sb.append(this.sensorVfov);
        sb.append(", sensorElevation=");
        sb.append(this.sensorElevation);
        sb.append(", sensorRange=");
        sb.append(this.sensorRange);
        sb.append(", videoUrl=");
        sb.append(this.videoUrl);
        sb.append(", teamColor=");
        sb.append(this.teamColor);
        sb.append(", teamRole=");
        sb.append(this.teamRole);
        sb.append(", goHomeBatteryPercent=");
        // The closing parenthesis ends the output, giving DroneProfile(uid=, callsign=FPVSkY, ...,
        // goHomeBatteryPercent=0) for the default profile.
        return sb.append(this.goHomeBatteryPercent).append(')').toString();
    }
}
