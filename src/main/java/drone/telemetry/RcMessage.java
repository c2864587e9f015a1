/*
 * Wraps a FlightModeState as a TelemetryMessage together with the millisecond wall-clock time of
 * construction; two messages are equal only when both the state and the stamp match.
 */
package drone.telemetry;

import kotlin.jvm.internal.Intrinsics;

public final class RcMessage extends TelemetryMessage {

    public final FlightModeState data;

    public final long timestampMs;

    public RcMessage(FlightModeState flightModeState) {
        long currentTimeMillis = System.currentTimeMillis();
        // Rejects null, which lets hashCode dereference data unconditionally.
        Intrinsics.checkNotNullParameter(flightModeState, "data");
        this.data = flightModeState;
        this.timestampMs = currentTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RcMessage)) {
            return false;
        }
        RcMessage rcMessage = (RcMessage) obj;
        if (!Intrinsics.areEqual(this.data, rcMessage.data)) {
            return false;
        }
        if (this.timestampMs != rcMessage.timestampMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same hash scheme as the other message types: 31 times the data hash plus
        // Long.hashCode of the stamp.
        return Long.hashCode(this.timestampMs) + (this.data.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Rc(data=" + this.data + ", timestampMs=" + this.timestampMs + ')';
    }
}
