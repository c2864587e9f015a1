/*
 * Stamps a HomeLocation with the current wall-clock time in milliseconds and exposes the pair as a
 * TelemetryMessage whose equality, hash and text form cover both fields.
 */
package drone.telemetry;

import kotlin.jvm.internal.Intrinsics;

public final class HomeMessage extends TelemetryMessage {

    public final HomeLocation data;

    public final long timestampMs;

    public HomeMessage(HomeLocation homeLocation) {
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(homeLocation, "data");
        this.data = homeLocation;
        // Both fields are final and set once here.
        this.timestampMs = currentTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeMessage)) {
            return false;
        }
        HomeMessage homeMessage = (HomeMessage) obj;
        if (!Intrinsics.areEqual(this.data, homeMessage.data)) {
            return false;
        }
        // Stamps are compared exactly, so messages built one millisecond apart are unequal even
        // with equal locations.
        if (this.timestampMs != homeMessage.timestampMs) {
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
        // Printed under the prefix Home.
        return "Home(data=" + this.data + ", timestampMs=" + this.timestampMs + ')';
    }
}
