/*
 * Wraps a FlightAssistData value in a TelemetryMessage along with System.currentTimeMillis taken
 * in the constructor, and gives both fields value equality, hashing and a text form prefixed
 * FlightAssist.
 */
package drone.telemetry;

import kotlin.jvm.internal.Intrinsics;

public final class FlightAssistMessage extends TelemetryMessage {

    public final FlightAssistData data;

    public final long timestampMs;

    public FlightAssistMessage(FlightAssistData flightAssistData) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null argument throws here, so data is never null and hashCode can call data.hashCode
        // without a guard.
        Intrinsics.checkNotNullParameter(flightAssistData, "data");
        this.data = flightAssistData;
        this.timestampMs = currentTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlightAssistMessage)) {
            return false;
        }
        FlightAssistMessage flightAssistMessage = (FlightAssistMessage) obj;
        if (!Intrinsics.areEqual(this.data, flightAssistMessage.data)) {
            return false;
        }
        if (this.timestampMs != flightAssistMessage.timestampMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: data hashing to 1 with a stamp of 0 gives 0 + 1 × 31 = 31.
        return Long.hashCode(this.timestampMs) + (this.data.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FlightAssist(data=" + this.data + ", timestampMs=" + this.timestampMs + ')';
    }
}
