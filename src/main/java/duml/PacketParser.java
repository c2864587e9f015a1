/*
 * Checks and slices DUML frames. parsePacket accepts one whole frame, and split cuts a stream into
 * frames and returns the unfinished tail. Both use the header, length and CRC checks below.
 */
package duml;

import app.activation.Channel;
import app.activation.DjiFrame;
import app.activation.DumlHeader;
import app.activation.DumlPacket;

import java.util.Arrays;
import java.util.List;

/**
 * Reads DUML frames: 0x55, a little-endian word holding the frame length (low 10 bits) and the
 * version, a CRC-8 over those three bytes, sender, receiver, the 16-bit sequence, packet type,
 * command set, command id, the payload and a little-endian CRC-16 over everything before it.
 */
public final class PacketParser {

    /**
     * 11 header bytes plus the 2-byte CRC-16, so a frame with an empty payload is 13 bytes.
     */
    private static final int MIN_LENGTH = 13;

    private PacketParser() {
    }

    /** The frame's header and payload, or null when [raw] is not exactly one frame that checks. */
    public static DumlPacket parsePacket(byte[] raw) {
        // The frame length must equal raw.length, so trailing bytes or two frames back to back
        // give null.
        if (raw == null || raw.length < MIN_LENGTH || !headerChecks(raw, 0) || frameLength(raw, 0) != raw.length
                || !crcChecks(raw, 0, raw.length)) {
            return null;
        }
        // The sequence is little-endian: byte 6 is the low byte and byte 7 the high byte.
        DumlHeader header = new DumlHeader(raw[4] & 0xFF, raw[5] & 0xFF, (raw[6] & 0xFF) | (raw[7] & 0xFF) << 8,
                raw[8] & 0xFF, raw[9] & 0xFF, raw[10] & 0xFF);
        return new DumlPacket(header, Arrays.copyOfRange(raw, 11, raw.length - 2));
    }

    /**
     * Splits the accessory stream in [buffer] into frames, each led by its channel's two bytes, and
     * adds them to [frames]. Bytes that start no frame that checks are dropped one at a time until
     * the stream is in step again. Returns the bytes of an unfinished frame at the end, to be put
     * in front of the next read.
     */
    public static byte[] split(byte[] buffer, List<DjiFrame> frames) {
        int i = 0;
        // Six bytes are needed to cover the channel pair and the four header bytes read next.
        while (buffer.length - i >= 2 + 4) {
            int f = i + 2;
            // A failed check here, or at the CRC-16 below, moves on by one byte to look for the
            // next 0x55.
            if (!headerChecks(buffer, f) || frameLength(buffer, f) < MIN_LENGTH) {
                i++;
                continue;
            }
            int length = frameLength(buffer, f);
            // The frame is not all here yet, so the loop stops and keeps everything from its
            // channel bytes for the next read.
            if (buffer.length - f < length) break;
            if (!crcChecks(buffer, f, length)) {
                i++;
                continue;
            }
            byte[] raw = Arrays.copyOfRange(buffer, f, f + length);
            // raw leaves out the channel bytes, matching what parsePacket expects.
            frames.add(new DjiFrame(Channel.of(buffer[i], buffer[i + 1]), Arrays.copyOfRange(raw, 11, length - 2), raw));
            i = f + length;
        }
        // Example: 40 bytes holding a channel pair, one 29-byte frame and the first 9 bytes of a
        // frame with a valid header return those 9 bytes. A tail of junk is instead dropped down
        // to its last five bytes.
        return Arrays.copyOfRange(buffer, i, buffer.length);
    }

    private static boolean headerChecks(byte[] b, int f) {
        return b[f] == 0x55 && crc8(b, f, 3) == (b[f + 3] & 0xFF);
    }

    private static int frameLength(byte[] b, int f) {
        // Bytes 0x1D and 0x04 give 0x041D, which the mask reduces to 29; the upper 6 bits are the
        // version.
        return ((b[f + 1] & 0xFF) | (b[f + 2] & 0xFF) << 8) & 0x3FF;
    }

    private static boolean crcChecks(byte[] b, int f, int length) {
        return crc16(b, f, length - 2) == ((b[f + length - 2] & 0xFF) | (b[f + length - 1] & 0xFF) << 8);
    }

    /** CRC-8, reflected polynomial 0x31, initial value 0x77. */
    public static int crc8(byte[] b, int offset, int length) {
        int crc = 0x77;
        for (int i = offset; i < offset + length; i++) {
            crc ^= b[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
        }
        return crc;
    }

    /** CRC-16, reflected polynomial 0x1021, initial value 0x3692. */
    public static int crc16(byte[] b, int offset, int length) {
        int crc = 0x3692;
        for (int i = offset; i < offset + length; i++) {
            crc ^= b[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8408 : crc >>> 1;
        }
        return crc;
    }
}
