// Stand-in: the drone link's USB accessory (goggles, air unit or remote controller). It speaks the
// link's framing on a stream pair: each frame is its channel's two bytes and a DUML frame. It
// answers the general-set version (0x01), serial (0xE5) and product-code (0x81, 0x82) queries from
// its own settings, and sends the telemetry frames and H.264 NAL units it is given. Requests it
// does not know get no reply.
package device;

import app.activation.Channel;
import app.activation.DjiFrame;
import app.activation.DumlPacket;
import duml.PacketParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SimulatedAccessory {
    /** The device's own address on the link (type 8, index 4). */
    public static final int ADDRESS = 0x88;
    /** Where its telemetry and video go (type 10, the app). */
    public static final int HOST = 0x0A;
    private static final int MAX_PAYLOAD = 1000;

    public final String productCode;
    public final String serial;
    public final int[] version;
    /** Every frame the app sent, in order. */
    public final List<DjiFrame> received = new ArrayList<>();

    private final InputStream in;
    private final OutputStream out;
    private int seq;

    public SimulatedAccessory(InputStream in, OutputStream out, String productCode, String serial, int... version) {
        this.in = in;
        this.out = out;
        this.productCode = productCode;
        this.serial = serial;
        this.version = version;
    }

    /** Reads and answers the app's frames until the stream ends. */
    public Thread start() {
        Thread reader = new Thread(() -> {
            byte[] pending = new byte[0];
            byte[] chunk = new byte[4096];
            try {
                for (int n; (n = in.read(chunk)) > 0; ) {
                    byte[] buffer = Arrays.copyOf(pending, pending.length + n);
                    System.arraycopy(chunk, 0, buffer, pending.length, n);
                    List<DjiFrame> frames = new ArrayList<>();
                    pending = PacketParser.split(buffer, frames);
                    for (DjiFrame frame : frames) answer(frame);
                }
            } catch (IOException ended) {
                // the app closed the link
            }
        }, "simulated-accessory");
        reader.setDaemon(true);
        reader.start();
        return reader;
    }

    private void answer(DjiFrame frame) throws IOException {
        synchronized (received) {
            received.add(frame);
        }
        DumlPacket request = PacketParser.parsePacket(frame.raw);
        if (request.header.cmdSet != 0) return;
        byte[] reply;
        switch (request.header.cmdId) {
            case 0x01:
                reply = new byte[] {0, (byte) version[0], (byte) version[1], (byte) version[2]};
                break;
            case 0xE5:
                reply = zeroLed(serial);
                break;
            case 0x81:
            case 0x82:
                reply = Arrays.copyOfRange(zeroLed(productCode), 1, productCode.length() + 2);
                break;
            default:
                return;
        }
        write(frame.channel, request.header.receiver, request.header.src.value, request.header.seq, 0x80,
                0, request.header.cmdId, reply);
    }

    private static byte[] zeroLed(String text) {
        byte[] ascii = text.getBytes(StandardCharsets.US_ASCII);
        byte[] out = new byte[ascii.length + 2];
        System.arraycopy(ascii, 0, out, 1, ascii.length);
        return out;
    }

    /** Sends a telemetry push on the command channel. */
    public void sendTelemetry(int cmdSet, int cmdId, byte[] payload) throws IOException {
        write(Channel.COMMAND, ADDRESS, HOST, seq++, 0x00, cmdSet, cmdId, payload);
    }

    /** Sends one NAL unit (with its start code) on the video channel, in frames of at most 1000 bytes. */
    public void sendNal(byte[] nal) throws IOException {
        for (int off = 0; off < nal.length; off += MAX_PAYLOAD) {
            byte[] part = Arrays.copyOfRange(nal, off, Math.min(nal.length, off + MAX_PAYLOAD));
            write(Channel.VIDEO, ADDRESS, HOST, seq++, 0x00, 0x08, 0x01, part);
        }
    }

    private synchronized void write(Channel channel, int sender, int receiver, int sequence, int type, int cmdSet,
            int cmdId, byte[] payload) throws IOException {
        int length = 13 + payload.length;
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x55);
        frame.write(length & 0xFF);
        frame.write((length >> 8 & 0x03) | 1 << 2);
        frame.write(PacketParser.crc8(frame.toByteArray(), 0, 3));
        frame.write(new byte[] {(byte) sender, (byte) receiver, (byte) sequence, (byte) (sequence >> 8), (byte) type,
                (byte) cmdSet, (byte) cmdId});
        frame.write(payload);
        int crc = PacketParser.crc16(frame.toByteArray(), 0, length - 2);
        frame.write(crc & 0xFF);
        frame.write(crc >> 8 & 0xFF);
        out.write(new byte[] {channel.major, channel.minor});
        out.write(frame.toByteArray());
        out.flush();
    }
}
