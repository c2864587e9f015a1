package app.rtsp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Low-level encoding helpers shared across packet serialisers.
 */
public abstract class BinaryEncoder {

    // ── KLV Universal Key ────────────────────────────────────────────────────

    public static final byte[] KLV_UL = {
        0x06, 0x0E, 0x2B, 0x34, 0x02, 0x0B, 0x01, 0x01,
        0x0E, 0x01, 0x03, 0x01, 0x01, 0x00, 0x00, 0x00
    };

    // ── CRC-16 lookup table (polynomial 0x1021) ──────────────────────────────

    public static final int[] CRC16_TABLE;

    // ── TLV helpers ──────────────────────────────────────────────────────────

    /** Write a TLV entry; tags of 128 and above are written as a zero byte followed by the tag. */
    public static void writeTlv(ByteArrayOutputStream out, int tag, byte[] value) {
        // Tags below 128 take one byte. Larger tags take a zero byte followed by only the low 8
        // bits of the tag.
        if (tag < 128) {
            out.write(tag);
        } else {
            out.write(0);
            out.write(tag & 0xFF);
        }
        writeLength(out, value.length);
        out.write(value, 0, value.length);
    }

    /** Write a BER length field. */
    public static void writeLength(ByteArrayOutputStream out, int len) {
        // BER short form is used below 128. 0x81 adds one length byte, and 0x82 adds two
        // big-endian bytes, e.g. 300 → 0x82 0x01 0x2C.
        if (len < 128) {
            out.write(len);
        } else if (len < 256) {
            out.write(0x81);
            out.write(len);
        } else {
            out.write(0x82);
            out.write((len >>> 8) & 0xFF);
            out.write(len & 0xFF);
        }
    }

    // ── Byte-array helpers ───────────────────────────────────────────────────

    public static byte[] intToBytes(int v) {
        return new byte[] {
            (byte)((v >>> 24) & 0xFF), (byte)((v >>> 16) & 0xFF),
            (byte)((v >>> 8)  & 0xFF), (byte)((v)        & 0xFF)
        };
    }

    /**
     * Keeps the low 16 bits, big-endian, e.g. 0x1234 → {0x12, 0x34}.
     */
    public static byte[] shortToBytes(int v) {
        return new byte[] { (byte)((v >>> 8) & 0xFF), (byte)(v & 0xFF) };
    }

    /** Writes the low 32 bits of [v], big-endian. */
    public static byte[] uint32ToBytes(long v) {
        return new byte[] {
            (byte)((v >>> 24) & 0xFF), (byte)((v >>> 16) & 0xFF),
            (byte)((v >>> 8)  & 0xFF), (byte)(v & 0xFF)
        };
    }

    // ── Static initialiser for CRC table ─────────────────────────────────────

    static {
        CRC16_TABLE = new int[256];
        for (int i = 0; i < 256; i++) {
            // The index byte sits in the top of the 16-bit register and is shifted eight times,
            // MSB first.
            int crc = i << 8;
            for (int j = 0; j < 8; j++) {
                crc = ((crc & 0x8000) != 0) ? ((crc << 1) ^ 0x1021) : (crc << 1);
                // Int shifts carry bits past bit 15, so the register is cut back to 16 bits after
                // every step.
                crc &= 0xFFFF;
            }
            CRC16_TABLE[i] = crc;
        }
    }
}
