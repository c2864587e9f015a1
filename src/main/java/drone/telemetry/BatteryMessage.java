/*
 * Pairs a BatteryStatus with the wall-clock millisecond time at which the message was built, as
 * one TelemetryMessage subtype; equality, hashing and the text form all cover both fields.
 */
package drone.telemetry;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryMessage extends TelemetryMessage {

    public final BatteryStatus data;

    public final long timestampMs;

    public BatteryMessage(BatteryStatus batteryStatus) {
        // The clock is read at construction, so the stamp says when this wrapper was made.
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(batteryStatus, "data");
        this.data = batteryStatus;
        this.timestampMs = currentTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryMessage)) {
            return false;
        }
        BatteryMessage batteryMessage = (BatteryMessage) obj;
        if (!Intrinsics.areEqual(this.data, batteryMessage.data)) {
            return false;
        }
        if (this.timestampMs != batteryMessage.timestampMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the data's hash plus the stamp's hash, using the same two fields
        // that equals compares.
        return Long.hashCode(this.timestampMs) + (this.data.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Battery(data=" + this.data + ", timestampMs=" + this.timestampMs + ')';
    }
}
