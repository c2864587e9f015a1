/*
 * Tests TelemetryParser, which picks a decoder by a numeric id. It accepts only that decoder's
 * (cmdSet, cmdId) frames, hands each decoded record to a sink, and returns a ParsedCommand from
 * parse. decode() builds a frame with FieldDecoderTest.frame from a little-endian buffer, runs a
 * new parser and returns the last record the sink stored. The tests cover one frame for each
 * decoder id from 0 to 6, payloads that are too short, and the int32 home-point layout. They also
 * cover id 7, which labels frames from CommandRegistry and takes a skip set instead of a sink.
 */
package codec;

import static codec.FieldDecoderTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.activation.DjiFrame;
import app.command.CommandDef;
import app.command.CommandRegistry;
import app.command.ParsedCommand;
import drone.telemetry.AttitudeData;
import drone.telemetry.BatteryData;
import drone.telemetry.BatteryStatus;
import drone.telemetry.FlightAssistData;
import drone.telemetry.FlightModeState;
import drone.telemetry.HomeLocation;
import drone.telemetry.Telemetry;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TelemetryParserTest {

    private final List<Object> records = new ArrayList<>();
    /**
     * The intersection cast makes the lambda Serializable so that the (Serializable) casts at the
     * TelemetryParser calls hold. Every record is appended to records.
     */
    private final Function1<Object, Object> sink = (Function1<Object, Object> & Serializable) record -> {
        records.add(record);
        return Unit.INSTANCE;
    };

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Asserting accepts before parse checks routing and decoding together. The record returned is
     * whatever the sink appended last.
     */
    private Object decode(int parserId, int cmdSet, int cmdId, ByteBuffer payload) {
        DjiFrame frame = frame(cmdSet, cmdId, payload.array());
        TelemetryParser parser = new TelemetryParser(parserId, (Serializable) sink);
        assertTrue(parser.accepts(frame));
        parser.parse(0L, frame);
        return records.get(records.size() - 1);
    }

    @Test
    public void eachDecoderTurnsItsFrameIntoItsRecord() {
        // Longitude at 0 and latitude at 8 are radian doubles, and height is the float at 16. With
        // 0x80 in the short at 20, goHomeSet reads true.
        ByteBuffer home = le(22).putDouble(0, Math.toRadians(13.4)).putDouble(8, Math.toRadians(52.5)).putFloat(16, 98.5f)
                .putShort(20, (short) 0x80);
        HomeLocation h = (HomeLocation) decode(0, 0x03, 0x44, home);
        assertEquals(52.5, h.latitude, 1e-9);
        assertEquals(13.4, h.longitude, 1e-9);
        assertEquals(98.5, h.height, 0.0);
        assertTrue(h.goHomeSet);

        // The record follows offset order: byte 0, shorts at 1, 3 and 5, byte 7, shorts at 8 and
        // 14, then the short at 32. The six cells at 16 to 26 fill the list.
        ByteBuffer battery = le(34).put(0, (byte) 80).putShort(1, (short) 15200).putShort(3, (short) 2000).putShort(5, (short) 4000)
                .put(7, (byte) 95).putShort(8, (short) 12).putShort(14, (short) -100).putShort(32, (short) 350);
        for (int i = 0; i < 6; i++) battery.putShort(16 + 2 * i, (short) (3800 + i));
        assertEquals(new BatteryStatus(80, 15200, 2000, 4000, 95, 12, -100, 350, Arrays.asList(3800, 3801, 3802, 3803, 3804, 3805)),
                decode(1, 0x05, 0x06, battery));

        // 300 and -400 at 18 and 20, read as 3.0 and -4.0, give a horizontal speed of 5.0. 0x86 at
        // 30 gives flycState 6 with rcConnected false. The flag word at 32 supplies the motor,
        // GPS-used, voltage-warning and GPS-level values. 11 at 36 is gpsNum and 75 at 42 is
        // flyTime.
        ByteBuffer osd = le(48).putDouble(0, Math.toRadians(13.4)).putDouble(8, Math.toRadians(52.5)).putShort(16, (short) 1234)
                .putShort(18, (short) 300).putShort(20, (short) -400).putShort(28, (short) -900).put(30, (byte) 0x86)
                .putInt(32, 0x00048208).put(36, (byte) 11).putShort(42, (short) 75);
        Telemetry t = (Telemetry) decode(2, 0x03, 0x43, osd);
        assertEquals(123.4, t.altitude, 1e-9);
        // Yaw is in tenths: -900 gives -90.0.
        assertEquals(-90.0, t.yaw, 1e-9);
        assertEquals(5.0, t.getHorizontalSpeed(), 1e-9);
        assertEquals(6, t.flycState);
        assertFalse(t.rcConnected);
        assertTrue(t.isMotorUp && t.isGpsUsed);
        assertEquals(1, t.voltageWarning);
        assertEquals(1, t.gpsLevel);
        assertEquals(11, t.gpsNum);
        assertEquals(75, t.flyTime);

        // The shorts at 4 and 6 swap places in the record, and 3 at 12 sets the two low bits that
        // make both flags true.
        ByteBuffer assist = le(13).putShort(0, (short) 100).putShort(2, (short) 200).putShort(4, (short) 300).putShort(6, (short) 400)
                .putShort(8, (short) 500).putShort(10, (short) 600).put(12, (byte) 3);
        assertEquals(new FlightAssistData(100, 200, 400, 300, 500, 600, true, true), decode(3, 0x03, 0x41, assist));

        ByteBuffer gimbal = le(14).putShort(0, (short) -900).putShort(2, (short) 15).putShort(4, (short) 1234).putShort(6, (short) 10)
                .put(12, (byte) 2).put(13, (byte) 1);
        // The first four shorts are scaled by 0.1, and the bytes at 12 and 13 become the count 2
        // and the flag true.
        assertEquals(new AttitudeData(-900 * 0.1, 15 * 0.1, 1234 * 0.1, 10 * 0.1, 0.0, 0.0, 2, true), decode(4, 0x04, 0x05, gimbal));

        // 0xB0 and 0xB5 read as signed bytes give -80 and -75. The 200 at 9 comes back as 200, so
        // that byte is read unsigned.
        ByteBuffer link = le(10).put(0, (byte) 0xB0).put(1, (byte) 0xB5).putShort(4, (short) 8000).putShort(6, (short) 400)
                .put(8, (byte) 20).put(9, (byte) 200);
        assertEquals(new BatteryData(-80, -75, 0, 0, 8000, 400, 20, 200), decode(5, 0x09, 0x06, link));

        // 5 at 10 sets bits 0 and 2, giving the true, false, true flags. 1 at 11 is the count, and
        // 0 at 12 is the last false.
        ByteBuffer rc = le(13).putShort(0, (short) -660).putShort(2, (short) 660).putShort(8, (short) 100).put(10, (byte) 5)
                .put(11, (byte) 1).put(12, (byte) 0);
        assertEquals(new FlightModeState(-660, 660, 0, 0, 100, true, false, true, 1, false), decode(6, 0x06, 0x05, rc));
    }

    @Test
    public void shortPayloadsGiveAShortResultAndNoRecord() {
        // Each row is parser id, cmdSet, cmdId and payload length. parse is called directly
        // without accepts, so these pairs differ from the ones decode uses.
        int[][] cases = {{0, 0x09, 0x02, 19}, {1, 0x05, 0x06, 15}, {2, 0x09, 0x01, 47}, {3, 0x03, 0x42, 3}, {4, 0x04, 0x06, 5},
                {5, 0x09, 0x0E, 1}, {6, 0x06, 0x01, 3}};
        for (int[] c : cases) {
            ParsedCommand parsed = new TelemetryParser(c[0], (Serializable) sink).parse(0L, frame(c[1], c[2], new byte[c[3]]));
            assertTrue(parsed.title, parsed.title.endsWith("(short)"));
        }
        // A short payload must never reach the sink.
        assertTrue(records.isEmpty());
    }

    @Test
    public void homePointWithAnImpossibleLatitudeFallsBackToTheInt32Layout() {
        // As doubles these bytes read as longitude ~0 and latitude ~115 degrees, which is no latitude.
        ByteBuffer home = le(22).putInt(0, 134_000_000).putInt(4, 525_000_000).putShort(8, (short) 1234).putShort(14, (short) 0x4000);
        // Read as int32 degrees times 1e7, 134000000 is 13.4 and 525000000 is 52.5. 1234 at 8
        // gives height 123.4, and 0x4000 at 14 leaves goHomeSet false.
        assertEquals(new HomeLocation(52.5, 13.4, 1234 * 0.1, false), decode(0, 0x03, 0x44, home));
    }

    @Test
    public void labellerNamesRegisteredCommandsAndSkipsThePairsItIsTold() {
        // CommandRegistry is a singleton, so these registrations remain for later tests in the
        // run.
        CommandRegistry.INSTANCE.register(Collections.singletonMap(0x07, Collections.singletonList(new CommandDef("set_idr", 0x25, 64, "", "request", app.protocol.CommandPattern.SET, Collections.emptyList()))));
        // A second definition for 0x07/0x25 does not replace set_idr, as the title asserted below
        // shows.
        CommandRegistry.INSTANCE.register(Collections.singletonMap(0x07, Collections.singletonList(new CommandDef("later", 0x25, 64, "", "push", app.protocol.CommandPattern.PUSH, Collections.emptyList()))));
        HashSet<Pair<Integer, Integer>> skip = new HashSet<>(Collections.singleton(new Pair<>(0x07, 0x26)));
        CommandRegistry.INSTANCE.register(Collections.singletonMap(0x07, Collections.singletonList(new CommandDef("set_idr_interval", 0x26, 64, "", "request", app.protocol.CommandPattern.SET, Collections.emptyList()))));
        // Id 7 with a skip set makes the labeller, which accepts registered pairs that are not in
        // skip.
        TelemetryParser labeller = new TelemetryParser(7, skip);

        DjiFrame idr = frame(0x07, 0x25, new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13});
        assertTrue(labeller.accepts(idr));
        ParsedCommand parsed = labeller.parse(0L, idr);
        assertEquals("set_idr", parsed.title);
        // The summary gives the pattern, the length and the first 12 bytes in hex; the ellipsis
        // marks the 13th.
        assertEquals("REQUEST len=13 | 01 02 03 04 05 06 07 08 09 0A 0B 0C...", parsed.summary);
        // 0x26 is registered but skipped, and 0x27 is not registered, so both are refused.
        assertFalse(labeller.accepts(frame(0x07, 0x26, new byte[0])));
        assertFalse(labeller.accepts(frame(0x07, 0x27, new byte[0])));
    }
}
