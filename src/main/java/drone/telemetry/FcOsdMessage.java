/*
 * Wraps one Telemetry snapshot as a TelemetryMessage and stamps it with System.currentTimeMillis
 * at construction; a null snapshot is rejected before either field is set.
 */
package drone.telemetry;

import kotlin.jvm.internal.Intrinsics;

public final class FcOsdMessage extends TelemetryMessage {

    public final Telemetry data;

    public final long timestampMs;

    public FcOsdMessage(Telemetry telemetry) {
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(telemetry, "data");
        this.data = telemetry;
        this.timestampMs = currentTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FcOsdMessage)) {
            return false;
        }
        FcOsdMessage fcOsdMessage = (FcOsdMessage) obj;
        if (!Intrinsics.areEqual(this.data, fcOsdMessage.data)) {
            return false;
        }
        // Two messages holding equal Telemetry but built in different milliseconds are unequal,
        // since the stamp is part of equality.
        if (this.timestampMs != fcOsdMessage.timestampMs) {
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
        // Prints with the prefix FcOsd rather than the class name.
        return "FcOsd(data=" + this.data + ", timestampMs=" + this.timestampMs + ')';
    }
}
