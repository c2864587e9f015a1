/*
 * Round-trips DUML frames through DumlFrameBuilder and PacketParser. A built frame is two channel
 * bytes followed by the raw packet. The raw packet starts with 0x55, carries a CRC-8 over its
 * first three bytes and ends with a little-endian CRC-16. The parser must read every header field
 * back and reject a flipped bit or a short frame. The splitter test feeds in junk, a corrupt
 * frame, a good frame and part of a video frame, and expects only the good frame plus the partial
 * bytes returned for the next call.
 */
package duml;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.activation.Channel;
import app.activation.DjiFrame;
import app.activation.DumlFrameBuilder;
import app.activation.DumlPacket;
import app.activation.PacketTemplate;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DumlFramingTest {

    private static byte[] command(int cmdSet, int cmdId, byte[] payload, Channel channel) {
        // Every frame built here comes from sender 0x02; the template's 0x40 and 0x28 read back as
        // cmdType and receiver.
        return DumlFrameBuilder.INSTANCE.build(0x02, cmdSet, cmdId, payload, new PacketTemplate(0x40, 0x28, 1, channel));
    }

    @Test
    public void builtFrameChecksAndParsesBack() {
        // The shared sequence counter is read just before building and masked to 16 bits to match
        // the header's seq.
        int seq = DumlFrameBuilder.sequence.get() & 0xFFFF;
        byte[] wire = command(0x07, 0x25, new byte[] {1, 2, 3}, Channel.COMMAND_V2);

        assertEquals(Channel.COMMAND_V2.major, wire[0]);
        assertEquals(Channel.COMMAND_V2.minor, wire[1]);
        byte[] raw = Arrays.copyOfRange(wire, 2, wire.length);
        assertEquals(0x55, raw[0] & 0xFF);
        // The raw length is 16 for a 3-byte payload, so the header and checksums take the other 13
        // bytes.
        assertEquals(16, raw[1] & 0xFF);
        assertEquals(PacketParser.crc8(raw, 0, 3), raw[3] & 0xFF);
        // The CRC-16 covers every byte before it and is stored low byte first.
        assertEquals(PacketParser.crc16(raw, 0, raw.length - 2), (raw[raw.length - 2] & 0xFF) | (raw[raw.length - 1] & 0xFF) << 8);

        DumlPacket packet = PacketParser.parsePacket(raw);
        assertEquals(0x02, packet.header.src.value);
        assertEquals(0x28, packet.header.receiver);
        assertEquals(seq, packet.header.seq);
        assertEquals(0x40, packet.header.cmdType);
        assertEquals(0x07, packet.header.cmdSet);
        assertEquals(0x25, packet.header.cmdId);
        assertArrayEquals(new byte[] {1, 2, 3}, packet.payload);
        // the sequence a caller reads before building is the one the frame carries
        assertEquals(seq + 1, DumlFrameBuilder.sequence.get() & 0xFFFF);

        // Byte 12 is among the bytes the CRC-16 covers, so flipping one bit must make the parse
        // return null; dropping the final byte must do the same.
        raw[12] ^= 0x10;
        assertNull(PacketParser.parsePacket(raw));
        assertNull(PacketParser.parsePacket(Arrays.copyOf(raw, raw.length - 1)));
    }

    @Test
    public void generalSetFramesCarryTheSenderIndex() {
        byte[] wire = DumlFrameBuilder.INSTANCE.build(0x0A, (byte) 2, 0x82, new byte[] {0}, new PacketTemplate(0x02, 0x88, 1, Channel.COMMAND));
        DumlPacket packet = PacketParser.parsePacket(Arrays.copyOfRange(wire, 2, wire.length));
        // 0x4A is the sender 0x0A with 0x40 added, and the set argument 2 reads back as cmdSet 0.
        assertEquals(0x4A, packet.header.src.value);
        assertEquals(0, packet.header.cmdSet);
        assertEquals(0x82, packet.header.cmdId);
    }

    @Test
    public void splitterResyncsPastJunkAndACorruptFrameAndKeepsAPartialOne() throws Exception {
        byte[] corrupt = command(0x03, 0x43, new byte[] {9, 9}, Channel.COMMAND);
        // Flipping a bit of the final CRC-16 byte gives a complete frame that fails its checksum.
        corrupt[corrupt.length - 1] ^= 0x01;
        byte[] good = command(0x03, 0x44, new byte[] {4, 5, 6}, Channel.COMMAND);
        byte[] video = command(0x08, 0x01, new byte[] {0, 0, 0, 1, 0x65}, Channel.VIDEO);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The junk starts with the 0x55 start byte, so the splitter has to reject it as a frame
        // and then resync.
        stream.write(new byte[] {0x55, 0x13, 0x00, 0x42, (byte) 0xAA});
        stream.write(corrupt);
        stream.write(good);
        // Only the first 9 bytes of the video frame are written, the two channel bytes and seven
        // raw bytes, so the frame is incomplete.
        stream.write(video, 0, 9);

        List<DjiFrame> frames = new ArrayList<>();
        byte[] rest = PacketParser.split(stream.toByteArray(), frames);

        assertEquals(1, frames.size());
        assertEquals(Channel.COMMAND, frames.get(0).channel);
        // frame.raw leaves out the two channel bytes that split reads from the stream.
        assertArrayEquals(Arrays.copyOfRange(good, 2, good.length), frames.get(0).raw);
        assertArrayEquals(new byte[] {4, 5, 6}, frames.get(0).payload);
        // The partial frame comes back with its channel bytes, ready to be put in front of the
        // next chunk.
        assertArrayEquals(Arrays.copyOf(video, 9), rest);

        ByteArrayOutputStream next = new ByteArrayOutputStream();
        next.write(rest);
        next.write(video, 9, video.length - 9);
        // split appends to the same list, so the completed video frame becomes the second entry
        // and nothing is left over.
        rest = PacketParser.split(next.toByteArray(), frames);
        assertEquals(2, frames.size());
        assertEquals(Channel.VIDEO, frames.get(1).channel);
        assertArrayEquals(new byte[] {0, 0, 0, 1, 0x65}, frames.get(1).payload);
        assertEquals(0, rest.length);
    }
}
