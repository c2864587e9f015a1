/*
 * Pairs the full response text with the session a SETUP created, so the caller can send the reply
 * and remember the new session. Equality and hashing cover both fields.
 */
package app.rtsp2;

import kotlin.jvm.internal.Intrinsics;

public final class RtspResponse {
    public final String text;
    /**
     * Non-null only on the two successful SETUP paths in RtspServer.handleRequest; hashCode counts
     * null as 0.
     */
    public final ListenerHost session;

    public RtspResponse(String text, ListenerHost session) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.session = session;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RtspResponse)) {
            return false;
        }
        RtspResponse rtspResponse = (RtspResponse) obj;
        if (!Intrinsics.areEqual(this.text, rtspResponse.text) || !Intrinsics.areEqual(this.session, rtspResponse.session)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash = this.text.hashCode() * 31;
        ListenerHost session = this.session;
        return hash + (session == null ? 0 : session.hashCode());
    }

    public final String toString() {
        return "RtspResponse(text=" + this.text + ", session=" + this.session + ")";
    }
}
