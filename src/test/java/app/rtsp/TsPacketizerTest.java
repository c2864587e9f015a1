/*
 * Checks TsPacketizer at the byte level: how a PES packet with a PTS is cut into 188-byte TS
 * packets, how the last packet is padded with adaptation-field stuffing, which continuity counter
 * moves, and the PSI CRC. The helpers build distinct payload bytes and strip the headers, so the
 * reassembled PES can be compared with the input.
 */
package app.rtsp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class TsPacketizerTest {

    private static byte[] payload(int n) {
        byte[] p = new byte[n];
        for (int i = 0; i < n; i++) p[i] = (byte) (i * 7 + 1);
        return p;
    }

    /** Reassembles the payload bytes of the given packets, skipping any adaptation field. */
    private static byte[] pesOf(ArrayList<byte[]> packets) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : packets) {
            // Bit 0x20 of byte 3 flags an adaptation field whose length byte follows the header;
            // the second packet below, with length 153, starts its payload at 158 and carries 30
            // bytes.
            int start = (p[3] & 0x20) != 0 ? 5 + (p[4] & 0xFF) : 4;
            out.write(p, start, 188 - start);
        }
        return out.toByteArray();
    }

    @Test
    public void packetizesPesIntoTsPacketsWithHeaderCountersPtsAndStuffing() {
        TsPacketizer ts = new TsPacketizer();
        byte[] data = payload(200);
        ArrayList<byte[]> packets = ts.packetize(data, 0x11, 0xFC, true);

        // 14-byte PES header + 200 bytes: one full packet, then 30 bytes behind 154 bytes of stuffing
        assertEquals(2, packets.size());
        byte[] first = packets.get(0);
        byte[] second = packets.get(1);
        assertEquals(188, first.length);
        assertEquals(0x47, first[0] & 0xFF);
        assertEquals(0x41, first[1] & 0xFF); // payload unit start, PID 0x111
        assertEquals(0x11, first[2] & 0xFF);
        assertEquals(0x10, first[3] & 0xFF); // payload only, counter 0
        assertEquals(0x01, second[1] & 0xFF);
        assertEquals(0x31, second[3] & 0xFF); // adaptation field + payload, counter 1
        // 153 counts the flags byte and 152 stuffing bytes, so with the length byte that makes 154
        // bytes of padding, and 4 + 154 + 30 = 188.
        assertEquals(153, second[4] & 0xFF);
        assertEquals(0x00, second[5] & 0xFF);
        for (int i = 6; i < 158; i++) assertEquals(0xFF, second[i] & 0xFF);

        // PES header: start code, stream id, length (payload + 8), PTS flags and marker bits
        assertArrayEquals(new byte[] {0, 0, 1, (byte) 0xFC, 0, (byte) 208, (byte) 0x80, (byte) 0x80, 5},
                Arrays.copyOfRange(first, 4, 13));
        assertEquals(0x21, first[13] & 0x21);
        assertEquals(1, first[15] & 1);
        assertEquals(1, first[17] & 1);
        byte[] pes = pesOf(packets);
        assertArrayEquals(data, Arrays.copyOfRange(pes, 14, pes.length));

        // the other counter is untouched, this one moved on by two
        assertEquals(2, ts.continuityCounterA);
        assertEquals(0, ts.continuityCounterB);
        // With false the packetizer uses the other counter, still at 0, so this first packet
        // carries counter 0 instead of 2.
        assertEquals(0x10, ts.packetize(data, 0x11, 0xFC, false).get(0)[3] & 0xFF);
    }

    @Test
    public void exactly183RemainingBytesGetAnEmptyAdaptationField() {
        TsPacketizer ts = new TsPacketizer();
        // 169 bytes plus the 14-byte header leave exactly 183 bytes, one short of a full payload,
        // so the single packet gets a zero-length adaptation field: 4 + 1 + 183 = 188.
        byte[] data = payload(183 - 14);
        ArrayList<byte[]> packets = ts.packetize(data, 0x11, 0xFC, true);

        assertEquals(1, packets.size());
        byte[] p = packets.get(0);
        assertEquals(0x30, p[3] & 0xFF);
        assertEquals(0, p[4]);
        byte[] pes = pesOf(packets);
        assertEquals(183, pes.length);
        assertArrayEquals(data, Arrays.copyOfRange(pes, 14, pes.length));
    }

    @Test
    public void psiCrc32MatchesMpeg2CheckValue() {
        byte[] buf = new byte[5 + 9];
        System.arraycopy("123456789".getBytes(StandardCharsets.US_ASCII), 0, buf, 5, 9);
        // 0x0376E6E7 is the CRC-32/MPEG-2 check value of the nine digits; since that CRC starts
        // from a non-zero register, it matches only if the five leading zero bytes stay out of the
        // sum.
        assertEquals(0x0376E6E7, new TsPacketizer().crc32(9, buf));
    }
}
