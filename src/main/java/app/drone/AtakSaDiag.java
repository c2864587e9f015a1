/*
 * Holds one immutable diagnostic entry per CoT event that AtakSaListener.processEvent parses and
 * does not drop as a self-echo. processEvent prepends each entry to a newest-first list of at most
 * 50, and equality and hashing cover all seven fields.
 */
package app.drone;

import kotlin.jvm.internal.Intrinsics;

/** Diagnostic record for any ATAK event received (SA or not), for debugging packet flow. */
public final class AtakSaDiag {

    public final String uid;
    public final String type;
    public final String callsign;
    /**
     * The sender's host address as text, or "?" when the receive path could not get one.
     */
    public final String sourceIp;
    public final String source;       // channel the event arrived on, e.g. "tcp:4243"
    /**
     * Milliseconds taken when the entry is built, so it can differ by a few milliseconds from the
     * matching event's receivedAt.
     */
    public final long timestamp;
    public final boolean isOurs;      // true if uid matches our own device

    public AtakSaDiag(String uid, String type, String callsign,
                      String sourceIp, String source, long timestamp, boolean isOurs) {
        this.uid = uid;
        this.type = type;
        this.callsign = callsign;
        this.sourceIp = sourceIp;
        this.source = source;
        this.timestamp = timestamp;
        this.isOurs = isOurs;
    }

    @Override
    public String toString() {
        return "AtakSaDiag(uid=" + uid + ", type=" + type + ", callsign=" + callsign +
                ", sourceIp=" + sourceIp + ", source=" + source + ", timestamp=" + timestamp +
                ", isOurs=" + isOurs + ')';
    }

    @Override
    public int hashCode() {
        // Dereferences each string field, so uid, type, callsign, sourceIp and source must all be
        // non-null.
        int result = uid.hashCode();
        result = result * 31 + type.hashCode();
        result = result * 31 + callsign.hashCode();
        result = result * 31 + sourceIp.hashCode();
        result = result * 31 + source.hashCode();
        result = result * 31 + Long.hashCode(timestamp);
        result = result * 31 + (isOurs ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AtakSaDiag)) return false;
        AtakSaDiag diag = (AtakSaDiag) other;
        // The timestamp is part of equality, so two entries for the same event taken at different
        // milliseconds are unequal.
        return Intrinsics.areEqual(uid, diag.uid) &&
                Intrinsics.areEqual(type, diag.type) &&
                Intrinsics.areEqual(callsign, diag.callsign) &&
                Intrinsics.areEqual(sourceIp, diag.sourceIp) &&
                Intrinsics.areEqual(source, diag.source) &&
                timestamp == diag.timestamp &&
                isOurs == diag.isOurs;
    }
}
