/*
 * Immutable value for one parsed RTSP request: method, URI and header map, with equality, hashing
 * and text form over all three. RtspServer.readRequest builds it and handleRequest reads it.
 */
package app.rtsp2;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RtspRequest {
    public final String method;
    public final String uri;
    /**
     * Keys are kept exactly as received, so lookups such as "CSeq" are case-sensitive; a repeated
     * header name keeps only its last value.
     */
    public final Map headers;

    public RtspRequest(String method, String uri, LinkedHashMap headers) {
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.method = method;
        this.uri = uri;
        this.headers = headers;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RtspRequest)) {
            return false;
        }
        RtspRequest rtspRequest = (RtspRequest) obj;
        if (!Intrinsics.areEqual(this.method, rtspRequest.method) || !Intrinsics.areEqual(this.uri, rtspRequest.uri) || !Intrinsics.areEqual(this.headers, rtspRequest.headers)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Same three fields as equals, combined as (method × 31 + uri) × 31 + headers.
        return this.headers.hashCode() + (this.method.hashCode() * 31 + this.uri.hashCode()) * 31;
    }

    public final String toString() {
        return "RtspRequest(method=" + this.method + ", uri=" + this.uri + ", headers=" + this.headers + ")";
    }
}
