/*
 * Delivery modes: UdpRtpSink serves UDP and InterleavedRtpSink serves TCP_INTERLEAVED.
 */
package app.rtsp2;

/** How a session's RTP leaves: UDP datagrams, or '$'-framed on the RTSP connection. */
public enum TransportType {
    UDP,
    TCP_INTERLEAVED
}
