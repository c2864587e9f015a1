package app.rtsp;

import items.Item;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Wraps payloads in PES packets and splits them into 188-byte MPEG-TS packets.
 * Handles PES wrapping, PID assignment, continuity counters,
 * CRC-32/MPEG, and PTS stamping.
 */
public final class TsPacketizer {

    // values set only by the six-argument constructor
    public int firstValue;
    public int secondValue;

    // continuity counters, one per PID: A video, B KLV, then the PAT's and the PMT's
    public int continuityCounterA;
    public int continuityCounterB;
    public int continuityCounterPat;
    public int continuityCounterPmt;

    /**
     * Zero point for every PTS this packetizer stamps.
     */
    public final long startNanos;
    /**
     * crc32 casts this to int[], so it only works with the table built by the no-argument
     * constructor.
     */
    public final Object crcTable; // int[] CRC table, or the Item given to the six-argument constructor

    public TsPacketizer() {
        startNanos = System.nanoTime();
        crcTable = buildCrc32Table();
    }

    public TsPacketizer(
            Item item,
            int firstValue,
            int secondValue,
            int continuityCounterA,
            int continuityCounterB,
            long startNanos) {
        this.crcTable = item;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.continuityCounterA = continuityCounterA;
        this.continuityCounterB = continuityCounterB;
        this.startNanos = startNanos;
    }

    /** Compute MPEG CRC-32 over [length] bytes starting at offset 5. */
    public int crc32(int length, byte[] data) {
        // The register starts at all ones, with no final XOR. Bytes are read from data[5] onward,
        // so data needs length + 5 bytes.
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < length; i++) {
            int b = data[i + 5] & 0xFF;
            crc = ((crc << 8) ^ ((int[])crcTable)[((crc >>> 24) ^ b) & 0xFF]);
        }
        return crc;
    }

    /** Lookup table for CRC-32/MPEG-2 — polynomial 0x04C11DB7, no reflection. */
    private static int[] buildCrc32Table() {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // MSB-first: the index byte enters at the top of the 32-bit register.
            int crc = i << 24;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 0x80000000) != 0
                    ? (crc << 1) ^ 0x04C11DB7
                    : (crc << 1);
            }
            table[i] = crc;
        }
        return table;
    }

    /**
     * Wraps [payload] in a PES packet and fragments it across 188-byte TS packets.
     * [pid] supplies the low 8 bits of the PID (the high bits are fixed at 0x01); [streamId] is the PES stream_id byte.
     * [useA] selects the first continuity counter, false the second.
     */
    public ArrayList<byte[]> packetize(
        byte[] payload,
        int pid,
        int streamId,
        boolean useA
    ) {
        long elapsed = System.nanoTime() - startNanos;
        // One 90 kHz tick is about 11 111 ns, e.g. 1 s elapsed → 90 000 ticks.
        long pts90kHz = elapsed / 11_111L;
        // PTS is a 33-bit field and wraps after about 26.5 hours.
        long pts = pts90kHz & 0x1FFFFFFFFL;

        // Eight bytes follow the length field: two flag bytes, the header-length byte and the five
        // PTS bytes, e.g. a 100-byte payload → 108.
        int pesPayloadLen = payload.length + 8;
        // Zero means unbounded, and is used only for video stream_id 0xE0 when the length will not
        // fit 16 bits.
        int pesLen = (streamId == 0xE0 && pesPayloadLen > 0xFFFF)
            ? 0
            : pesPayloadLen;

        ByteArrayOutputStream pes = new ByteArrayOutputStream(14);
        pes.write(0x00); pes.write(0x00); pes.write(0x01); // start code
        pes.write(streamId);
        pes.write((pesLen >>> 8) & 0xFF); pes.write(pesLen & 0xFF);
        pes.write(0x80); // flags 1
        pes.write(0x80); // flags 2: PTS present
        pes.write(0x05); // header data length

        // 5-byte PTS+marker bits
        // PTS is split 3 + 15 + 15 bits, each group followed by a marker bit. 0x20 is the PTS-only
        // prefix.
        pes.write((int)(0x21 | ((pts >>> 29) & 0x0E)));
        pes.write((int)((pts >>> 22) & 0xFF));
        pes.write((int)(0x01 | ((pts >>> 14) & 0xFE)));
        pes.write((int)((pts >>> 7) & 0xFF));
        pes.write((int)(0x01 | ((pts << 1) & 0xFE)));

        byte[] pesHeader = pes.toByteArray();
        Intrinsics.checkNotNullExpressionValue(pesHeader, "toByteArray(...)");
        byte[] pesBytes = Arrays.copyOf(pesHeader, pesHeader.length + payload.length);
        System.arraycopy(payload, 0, pesBytes, pesHeader.length, payload.length);

        Intrinsics.checkNotNullExpressionValue(pesBytes, "result");

        ArrayList<byte[]> packets = new ArrayList<>();
        int offset = 0;
        boolean isFirst = true;

        // Even an empty payload yields one packet, because the PES header alone is 14 bytes.
        while (offset < pesBytes.length) {
            byte[] pkt = new byte[188];
            pkt[0] = 0x47;
            // 0x40 marks the packet that starts the PES. The 0x01 makes the PID 0x100 | (pid &
            // 0xFF), e.g. pid 0x11 → 0x111.
            pkt[1] = (byte)(0x00 | (isFirst ? 0x40 : 0x00) | 0x01);
            pkt[2] = (byte)(pid & 0xFF);

            // the packet carries the current counter; the stored one moves on
            int cc = useA ? continuityCounterA : continuityCounterB;
            if (useA) continuityCounterA = (cc + 1) & 0x0F;
            else continuityCounterB = (cc + 1) & 0x0F;

            int remaining = pesBytes.length - offset;
            // 184 is the 188-byte packet minus the 4-byte TS header.
            if (remaining >= 184) {
                pkt[3] = (byte)(0x10 | (cc & 0x0F));
                System.arraycopy(pesBytes, offset, pkt, 4, 184);
                offset += 184;
            } else {
                // adaptation field for stuffing
                int afLen = 183 - remaining;
                int stuffing = afLen - 1;
                if (stuffing >= 0) {
                    pkt[3] = (byte)(0x30 | (cc & 0x0F)); // AF + payload
                    pkt[4] = (byte)afLen;
                    pkt[5] = 0x00;
                    for (int i = 0; i < stuffing; i++) pkt[6 + i] = (byte)0xFF;
                    System.arraycopy(pesBytes, offset, pkt, 188 - remaining, remaining);
                } else {
                    // exactly 183 bytes: an adaptation field of length 0 takes the spare byte
                    pkt[3] = (byte)(0x30 | (cc & 0x0F));
                    pkt[4] = 0x00;
                    System.arraycopy(pesBytes, offset, pkt, 5, remaining);
                }
                offset = pesBytes.length;
            }

            packets.add(pkt);
            isFirst = false;
        }

        return packets;
    }
}
