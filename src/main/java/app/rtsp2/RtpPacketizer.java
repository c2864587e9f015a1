/*
 * Turns H.264 NAL units into RTP packets and hands each finished packet to the sink, either whole
 * or split into FU-A fragments. Sequence counter and start time are per instance, so each session
 * numbers packets from zero and times them from its packetizer's creation. release is not called
 * here; the owner runs it when the session ends.
 */
package app.rtsp2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RtpPacketizer {
    public final Function1 sink;
    public final long startNanos;
    public final int ssrc;
    public final Function0 release;
    public int sequenceNumber = 0;

    public RtpPacketizer(int ssrc, Function1 sink, Function0 release) {
        this.ssrc = ssrc;
        this.sink = sink;
        this.release = release;
        this.startNanos = System.nanoTime();
    }

    public final void packetize(byte[] nal) {
        Intrinsics.checkNotNullParameter(nal, "nal");
        if (nal.length == 0) {
            return;
        }
        // RTP timestamp on the 90 kHz video clock
        long timestamp = ((System.nanoTime() - this.startNanos) * 90000) / 1000000000;
        // Units up to 1400 bytes go out whole behind a 12-byte header with the marker set, e.g.
        // 1400 bytes become a 1412-byte packet.
        if (nal.length <= 1400) {
            byte[] packet = new byte[nal.length + 12];
            writeRtpHeader(packet, true, timestamp);
            System.arraycopy(nal, 0, packet, 12, nal.length);
            this.sink.invoke(packet);
            return;
        }
        // FU-A fragmentation for NAL units larger than one packet
        int nalHeader = nal[0] & 255;
        int nalTypeByte = nalHeader & 31;
        // Keeps the NRI bits (mask 96) and sets type 28; e.g. header 0x65 gives indicator 0x7C and
        // first fragment header 0x85.
        byte fuIndicator = (byte) ((nalHeader & 96) | 28);
        int remaining = nal.length - 1;
        int offset = 0;
        while (offset < remaining) {
            boolean isFirst = offset == 0;
            // A 3000-byte NAL leaves 2999 bytes after its header byte, sent as 1398, 1398 and 203;
            // only the last has the end bit and the RTP marker.
            int chunkLen = Math.min(1398, remaining - offset);
            boolean isLast = (offset + chunkLen) >= remaining;
            int fuHeader = nalTypeByte | (isFirst ? 128 : 0) | (isLast ? 64 : 0);
            byte[] packet = new byte[chunkLen + 14];
            writeRtpHeader(packet, isLast, timestamp);
            packet[12] = fuIndicator;
            packet[13] = (byte) fuHeader;
            System.arraycopy(nal, offset + 1, packet, 14, chunkLen);
            this.sink.invoke(packet);
            offset += chunkLen;
        }
    }

    public final void writeRtpHeader(byte[] buf, boolean marker, long timestamp) {
        int seq = this.sequenceNumber;
        // Only the low 16 bits are written, so the wire sequence wraps from 65535 to 0.
        this.sequenceNumber = seq + 1;
        // 0x80 is version 2 with no padding, extension or CSRCs; byte 1 is payload type 96 plus
        // the marker bit.
        buf[0] = Byte.MIN_VALUE;
        buf[1] = (byte) (96 | (marker ? 128 : 0));
        buf[2] = (byte) ((seq >>> 8) & 255);
        buf[3] = (byte) (seq & 255);
        buf[4] = (byte) ((timestamp >>> 24) & 255);
        buf[5] = (byte) ((timestamp >>> 16) & 255);
        buf[6] = (byte) ((timestamp >>> 8) & 255);
        buf[7] = (byte) (timestamp & 255);
        buf[8] = (byte) ((this.ssrc >>> 24) & 255);
        buf[9] = (byte) ((this.ssrc >>> 16) & 255);
        buf[10] = (byte) ((this.ssrc >>> 8) & 255);
        buf[11] = (byte) (this.ssrc & 255);
    }
}
