/*
 * Holds a BatteryData value as a TelemetryMessage subtype, stamped with System.currentTimeMillis
 * when constructed; equals, hashCode and toString each use both the data and the stamp.
 */
package drone.telemetry;

import kotlin.jvm.internal.Intrinsics;

public final class LinkMessage extends TelemetryMessage {

    public final BatteryData data;

    public final long timestampMs;

    public LinkMessage(BatteryData batteryData) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null data is rejected with an exception before any field is assigned.
        Intrinsics.checkNotNullParameter(batteryData, "data");
        this.data = batteryData;
        this.timestampMs = currentTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkMessage)) {
            return false;
        }
        LinkMessage linkMessage = (LinkMessage) obj;
        if (!Intrinsics.areEqual(this.data, linkMessage.data)) {
            return false;
        }
        if (this.timestampMs != linkMessage.timestampMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.timestampMs) + (this.data.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The text form starts with Link, followed by the data's toString and the stamp.
        return "Link(data=" + this.data + ", timestampMs=" + this.timestampMs + ')';
    }
}
