/*
 * Carries one parsed CoT position report as immutable fields: identity and type, position with
 * height and circular error, contact and team details, track and battery text, takv client
 * metadata, location sources and local receipt time. AtakSaListener.processEvent builds it with
 * defaults filled in for missing attributes and publishes the accepted one through its latest-SA
 * state flow. Value equality and hashing over all twenty fields let a state flow treat an
 * identical repeat as unchanged, though receivedAt usually differs.
 */
package app.drone;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parsed ATAK Cursor-on-Target event.
 */
public final class AtakSaEvent {

    public final String uid;
    public final String type;
    public final String callsign;
    public final double lat;
    public final double lon;
    /**
     * Taken from the point's hae attribute; it is 0.0 when the attribute is absent or not a
     * number.
     */
    public final double hae;
    /**
     * Taken from the point's ce attribute; the large placeholder 999999.0 is used when it is
     * absent or unparseable.
     */
    public final double ce;
    public final String endpoint;
    public final String teamColor;
    public final String teamRole;
    /**
     * Speed, course and battery are kept as raw attribute text, not numbers, with defaults "0.0",
     * "0.0" and "100".
     */
    public final String speed;
    public final String course;
    public final String battery;
    /**
     * The four takv strings default to empty. processEvent counts an event as carrying client
     * metadata when device or platform is non-blank, and it drops events whose device equals a
     * fixed self-echo value.
     */
    public final String takvDevice;
    public final String takvPlatform;
    public final String takvOs;
    public final String takvVersion;

    /**
     * Both location-source strings default to "GPS" when the precisionlocation element or
     * attribute is missing.
     */
    public final String geopointsrc;
    public final String altsrc;
    /**
     * Local wall-clock milliseconds at parse time, not a time read from the XML.
     */
    public final long receivedAt;

    public AtakSaEvent(String uid, String type, String callsign,
                       double lat, double lon, double hae, double ce,
                       String endpoint, String teamColor, String teamRole,
                       String speed, String course, String battery,
                       String takvDevice, String takvPlatform,
                       String takvOs, String takvVersion,
                       String geopointsrc, String altsrc,
                       long receivedAt) {
        this.uid = uid;
        this.type = type;
        this.callsign = callsign;
        this.lat = lat;
        this.lon = lon;
        this.hae = hae;
        this.ce = ce;
        this.endpoint = endpoint;
        this.teamColor = teamColor;
        this.teamRole = teamRole;
        this.speed = speed;
        this.course = course;
        this.battery = battery;
        this.takvDevice = takvDevice;
        this.takvPlatform = takvPlatform;
        this.takvOs = takvOs;
        this.takvVersion = takvVersion;
        this.geopointsrc = geopointsrc;
        this.altsrc = altsrc;
        this.receivedAt = receivedAt;
    }

    @Override
    public String toString() {
        return "AtakSaEvent(uid=" + uid + ", type=" + type + ", callsign=" + callsign +
                ", lat=" + lat + ", lon=" + lon + ", hae=" + hae + ", ce=" + ce +
                ", endpoint=" + endpoint + ", teamColor=" + teamColor + ", teamRole=" + teamRole +
                ", speed=" + speed + ", course=" + course + ", battery=" + battery +
                ", takvDevice=" + takvDevice + ", takvPlatform=" + takvPlatform +
                ", takvOs=" + takvOs + ", takvVersion=" + takvVersion +
                ", geopointsrc=" + geopointsrc + ", altsrc=" + altsrc +
                ", receivedAt=" + receivedAt + ')';
    }

    @Override
    public int hashCode() {
        // Every string field is dereferenced, so all must be non-null. processEvent meets this by
        // substituting a default for each optional attribute and rejecting events that lack uid,
        // lat or lon.
        int result = uid.hashCode();
        result = result * 31 + type.hashCode();
        result = result * 31 + callsign.hashCode();
        result = result * 31 + Double.hashCode(lat);
        result = result * 31 + Double.hashCode(lon);
        result = result * 31 + Double.hashCode(hae);
        result = result * 31 + Double.hashCode(ce);
        result = result * 31 + endpoint.hashCode();
        result = result * 31 + teamColor.hashCode();
        result = result * 31 + teamRole.hashCode();
        result = result * 31 + speed.hashCode();
        result = result * 31 + course.hashCode();
        result = result * 31 + battery.hashCode();
        result = result * 31 + takvDevice.hashCode();
        result = result * 31 + takvPlatform.hashCode();
        result = result * 31 + takvOs.hashCode();
        result = result * 31 + takvVersion.hashCode();
        result = result * 31 + geopointsrc.hashCode();
        result = result * 31 + altsrc.hashCode();
        result = result * 31 + Long.hashCode(receivedAt);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AtakSaEvent)) return false;
        AtakSaEvent event = (AtakSaEvent) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Double.hashCode so equal events hash alike.
        return Intrinsics.areEqual(uid, event.uid) &&
                Intrinsics.areEqual(type, event.type) &&
                Intrinsics.areEqual(callsign, event.callsign) &&
                Double.compare(lat, event.lat) == 0 &&
                Double.compare(lon, event.lon) == 0 &&
                Double.compare(hae, event.hae) == 0 &&
                Double.compare(ce, event.ce) == 0 &&
                Intrinsics.areEqual(endpoint, event.endpoint) &&
                Intrinsics.areEqual(teamColor, event.teamColor) &&
                Intrinsics.areEqual(teamRole, event.teamRole) &&
                Intrinsics.areEqual(speed, event.speed) &&
                Intrinsics.areEqual(course, event.course) &&
                Intrinsics.areEqual(battery, event.battery) &&
                Intrinsics.areEqual(takvDevice, event.takvDevice) &&
                Intrinsics.areEqual(takvPlatform, event.takvPlatform) &&
                Intrinsics.areEqual(takvOs, event.takvOs) &&
                Intrinsics.areEqual(takvVersion, event.takvVersion) &&
                Intrinsics.areEqual(geopointsrc, event.geopointsrc) &&
                Intrinsics.areEqual(altsrc, event.altsrc) &&
                receivedAt == event.receivedAt;
    }
}
