/*
 * Pins the tag and length bytes that writeTlv emits. Lengths follow BER: up to 127 fit in one
 * byte, and larger ones take 0x81 or 0x82 followed by one or two big-endian bytes, so 300 becomes
 * 82 01 2C.
 */
package app.rtsp;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class BinaryEncoderTest {

    /**
     * Writes a zero-filled value of the given length and then cuts it off, leaving only the
     * header.
     */
    private static byte[] tlv(int tag, int length) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BinaryEncoder.writeTlv(out, tag, new byte[length]);
        byte[] all = out.toByteArray();
        return java.util.Arrays.copyOf(all, all.length - length);
    }

    @Test
    public void tlvUsesBerShortAndLongLengthForms() throws Exception {
        assertArrayEquals(new byte[] {2, 8}, tlv(2, 8));
        assertArrayEquals(new byte[] {5, 127}, tlv(5, 127));
        assertArrayEquals(new byte[] {5, (byte) 0x81, (byte) 200}, tlv(5, 200));
        assertArrayEquals(new byte[] {5, (byte) 0x82, 0x01, 0x2C}, tlv(5, 300));
        assertArrayEquals(new byte[] {0, (byte) 0x81, 1}, tlv(129, 1));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BinaryEncoder.writeTlv(out, 65, new byte[] {0x12, 0x34});
        assertArrayEquals(new byte[] {65, 2, 0x12, 0x34}, out.toByteArray());
    }
}
