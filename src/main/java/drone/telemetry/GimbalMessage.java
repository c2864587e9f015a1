/*
 * Carries one AttitudeData value as a TelemetryMessage, together with the millisecond wall-clock
 * time at which the message was created; the data reference is stored as passed in.
 */
package drone.telemetry;

import kotlin.jvm.internal.Intrinsics;

public final class GimbalMessage extends TelemetryMessage {

    public final AttitudeData data;

    public final long timestampMs;

    public GimbalMessage(AttitudeData attitudeData) {
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(attitudeData, "data");
        this.data = attitudeData;
        this.timestampMs = currentTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GimbalMessage)) {
            return false;
        }
        GimbalMessage gimbalMessage = (GimbalMessage) obj;
        // Data is compared with Intrinsics.areEqual, which defers to AttitudeData.equals for
        // non-null values.
        if (!Intrinsics.areEqual(this.data, gimbalMessage.data)) {
            return false;
        }
        if (this.timestampMs != gimbalMessage.timestampMs) {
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
        // The text form uses the prefix Gimbal, then the data's own toString and the stamp.
        return "Gimbal(data=" + this.data + ", timestampMs=" + this.timestampMs + ')';
    }
}
