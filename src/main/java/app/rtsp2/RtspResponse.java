package app.rtsp2;

import K2.j_2;

public final class RtspResponse {
    public final String text;
    public final ListenerHost session;

    public RtspResponse(String text, ListenerHost listenerHost) {
        j_2.e(text, "text");
        this.text = text;
        this.session = listenerHost;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RtspResponse)) {
            return false;
        }
        RtspResponse rtspResponse = (RtspResponse) obj;
        if (!j_2.a(this.text, rtspResponse.text) || !j_2.a(this.session, rtspResponse.session)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int iHashCode = this.text.hashCode() * 31;
        ListenerHost listenerHost = this.session;
        return iHashCode + (listenerHost == null ? 0 : listenerHost.hashCode());
    }

    public final String toString() {
        return "RtspResponse(text=" + this.text + ", session=" + this.session + ")";
    }
}
