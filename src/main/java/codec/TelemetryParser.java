package codec;

import app.activation.DjiFrame;
import app.activation.DumlHeader;
import app.activation.DumlPacket;
import app.command.CommandDef;
import app.command.CommandParser;
import app.command.CommandRegistry;
import app.command.ParsedCommand;
import kotlin.jvm.functions.Function1;
import drone.telemetry.AttitudeData;
import drone.telemetry.BatteryData;
import drone.telemetry.BatteryStatus;
import drone.telemetry.FlightAssistData;
import drone.telemetry.FlightModeState;
import drone.telemetry.HomeLocation;
import drone.telemetry.Telemetry;
import duml.PacketParser;
import app.support.AppHelper;
import app.usb.HexByteFormatter;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.Pair;

import android.util.Log;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

/**
 * [CommandParser] implementations for DJI telemetry packet types. Each
 * parserId listens for specific (cmdSet, cmdId) pairs, decodes the binary
 * DUML payload, passes a typed data object to the sink and returns a
 * human-readable [ParsedCommand] for the packet logger.
 *
 * Supported packet types and their cmdSet/cmdId:
 *
 *   0  Home point      0x03 / 0x44, 0x09 / 0x02
 *   1  Battery         0x05 / 0x06
 *   2  FC OSD          0x03 / 0x43, 0x09 / 0x01
 *   3  Flight assist   0x03 / 0x41–0x42   Obstacle distances (up to 6 directions)
 *   4  Gimbal          0x04 / 0x05–0x06   Gimbal pitch/roll/yaw angles
 *   5  OFDM link       0x09 / 0x06, 0x0e  Signal stats
 *   6  RC              0x06 / 0x05, 0x01  RC sticks and gimbal wheel
 *   other              any registered command whose pair is not in the sink set
 */
public final class TelemetryParser implements CommandParser {

    /** FC-OSD frame counter used to throttle hex-dump logging (every 50th packet). */
    public static long frameCounter;

    public final int parserId;
    /**
     * The sink's type depends on parserId: a Consumer for 0–6, and a Set of command pairs for any
     * other id.
     */
    public final Object sink;

    /**
     * The sink must match the type expected by parserId. Otherwise the casts in matches and parse
     * throw ClassCastException.
     */
    public TelemetryParser(int parserId, Serializable sink) {
        this.parserId = parserId;
        this.sink = sink;
    }

    @Override
    public final boolean accepts(DjiFrame frame) {
        boolean result = false;
        boolean match = true;
        switch (this.parserId) {
            case 0: {
                DumlPacket packet = PacketParser.parsePacket(frame.raw);
                if (packet != null) {
                    DumlHeader header = packet.header;
                    if ((header.cmdSet != 3 || header.cmdId != 0x44) && (header.cmdSet != 9 || header.cmdId != 0x02)) {
                        match = false;
                    }
                    result = match;
                }
                return result;
            }
            case 1: {
                DumlPacket packet = PacketParser.parsePacket(frame.raw);
                if (packet != null) {
                    DumlHeader header = packet.header;
                    if (header.cmdSet != 5 || header.cmdId != 0x06) {
                        match = false;
                    }
                    result = match;
                }
                return result;
            }
            case 2: {
                DumlPacket packet = PacketParser.parsePacket(frame.raw);
                if (packet != null) {
                    DumlHeader header = packet.header;
                    if ((header.cmdSet != 3 || header.cmdId != 0x43) && (header.cmdSet != 9 || header.cmdId != 0x01)) {
                        match = false;
                    }
                    result = match;
                }
                return result;
            }
            case 3: {
                DumlPacket packet = PacketParser.parsePacket(frame.raw);
                if (packet != null) {
                    DumlHeader header = packet.header;
                    if (header.cmdSet == 3 && (header.cmdId == 65 || header.cmdId == 66)) {
                        return true;
                    }
                    result = false;
                }
                return result;
            }
            case 4: {
                DumlPacket packet = PacketParser.parsePacket(frame.raw);
                if (packet != null) {
                    DumlHeader header = packet.header;
                    if (header.cmdSet == 4) {
                        int cmdId = header.cmdId;
                        return cmdId == 5 || cmdId == 6;
                    }
                }
                return false;
            }
            case 5: {
                DumlPacket packet = PacketParser.parsePacket(frame.raw);
                if (packet != null) {
                    DumlHeader header = packet.header;
                    if (header.cmdSet == 9) {
                        int cmdId = header.cmdId;
                        return cmdId == 0x06 || cmdId == 0x0e;
                    }
                }
                return false;
            }
            case 6: {
                DumlPacket packet = PacketParser.parsePacket(frame.raw);
                if (packet != null) {
                    DumlHeader header = packet.header;
                    if (header.cmdSet == 6) {
                        int cmdId = header.cmdId;
                        return cmdId == 0x05 || cmdId == 0x01;
                    }
                }
                return false;
            }
            default: {
                DumlPacket packet = PacketParser.parsePacket(frame.raw);
                if (packet == null) {
                    return false;
                }
                DumlHeader header = packet.header;
                // Pairs in the sink set are handled by the dedicated parsers above
                if (!((Set) this.sink).contains(new Pair(Integer.valueOf(header.cmdSet), Integer.valueOf(header.cmdId)))) {
                    return CommandRegistry.find(header.cmdSet, header.cmdId) != null;
                }
                return false;
            }
        }
    }

    @Override
    public final ParsedCommand parse(long tsMs, DjiFrame frame) {
        switch (this.parserId) {
            case 0: {
                DumlPacket packet = PacketParser.parsePacket(frame.raw);
                byte[] payload = packet.payload;
                // The home-point layout needs at least 20 bytes: two doubles plus a float height
                // at offset 16. Shorter payloads return a labelled short result and never reach
                // the sink.
                if (payload.length < 20) {
                    String str = "payload too short: " + payload.length + " bytes (need ≥20)";
                    return new ParsedCommand(tsMs, frame.raw, "HomePoint (short)", str);
                }
                ByteBuffer buffer = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
                String hexDump = CollectionsKt.joinToString(ArraysKt.take(payload, 24), " ", "", "", -1, "...", HexByteFormatter.HEX_BYTE);
                Log.d("HomePoint", "HomePoint payload[" + payload.length + "]: " + hexDump);
                // First try two doubles in radians followed by a float height
                double lon = buffer.getDouble(0) * 57.29577951308232d;
                double lat = buffer.getDouble(8) * 57.29577951308232d;
                double height;
                String encoding;
                if (Math.abs(lat) <= 90.0d && AppHelper.isValidLongitude(lon)) {
                    height = buffer.getFloat(16);
                    encoding = "double-rad";
                } else {
                    // Fall back to int32 degrees * 1e7 with a short (x0.1) or float height
                    int lonInt = buffer.getInt(0);
                    int latInt = buffer.getInt(4);
                    lon = lonInt / 1.0E7d;
                    lat = latInt / 1.0E7d;
                    short rawHeight = buffer.getShort(8);
                    // If the signed short at offset 8 has a magnitude under 30000, it is the
                    // height in tenths of a metre, so 1234 gives 123.4 m. Otherwise the same
                    // offset is read again as a 4-byte float.
                    height = Math.abs((int) rawHeight) < 30000 ? rawHeight * 0.1d : buffer.getFloat(8);
                    Log.i("HomePoint", "Compact encoding detected: lonInt=" + lonInt + " latInt=" + latInt + " → " + String.format("lat=%.7f lon=%.7f h=%.1fm", Arrays.copyOf(new Object[]{Double.valueOf(lat), Double.valueOf(lon), Double.valueOf(height)}, 3)));
                    encoding = "int32-deg7";
                }
                Log.d("HomePoint", String.format("HomePoint [" + encoding + "]: lat=%.7f lon=%.7f h=%.1fm", Arrays.copyOf(new Object[]{Double.valueOf(lat), Double.valueOf(lon), Double.valueOf(height)}, 3)));
                // The go-home flag is bit 7 of an unsigned 16-bit word, and it is read only when
                // the payload has at least 22 bytes, whichever encoding was used. The word sits at
                // offset 20 for the double-rad layout and at offset 10 for the int32 layout. The
                // length test inside the offset choice can never be true here, because the outer
                // test already requires 22 bytes.
                boolean goHome = payload.length >= 22 && ((buffer.getShort(encoding.equals("double-rad") || payload.length < 12 ? 20 : 10) & 0xffff) >>> 7 & 1) == 1;
                // NaN makes the abs comparison false, so the negation also catches it. Any invalid
                // value is replaced with 0.0 rather than rejected, and the record is still passed
                // to the sink.
                if (!(Math.abs(lat) <= 90.0d) || Double.isInfinite(lat) || Double.isNaN(lat)) {
                    Log.w("HomePoint", "HomePoint latitude out of range: " + lat + " → clamped to 0.0 (encoding=" + encoding + ")");
                    lat = 0.0d;
                }
                if (!(Math.abs(lon) <= 180.0d) || Double.isInfinite(lon) || Double.isNaN(lon)) {
                    Log.w("HomePoint", "HomePoint longitude out of range: " + lon + " → clamped to 0.0 (encoding=" + encoding + ")");
                    lon = 0.0d;
                }
                HomeLocation homeLocation = new HomeLocation(lat, lon, height, goHome);
                ((Function1) this.sink).invoke(homeLocation);
                String summary = String.format("lat=%.6f lon=%.6f h=%.1fm goHome=%s (%s)", Arrays.copyOf(new Object[]{Double.valueOf(lat), Double.valueOf(lon), Double.valueOf(height), Boolean.valueOf(goHome), encoding}, 5));
                Map fields = MapsKt.mapOf(new Pair[]{new Pair("latitude", Double.valueOf(lat)), new Pair("longitude", Double.valueOf(lon)), new Pair("height_m", Double.valueOf(height)), new Pair("hasGoHome", Boolean.valueOf(goHome)), new Pair("encoding", encoding)});
                return new ParsedCommand(tsMs, frame.raw, "Home Point", summary, fields);
            }
            case 1: {
                DumlPacket packet = PacketParser.parsePacket(frame.raw);
                byte[] payload = packet.payload;
                if (payload.length < 16) {
                    String str = "payload too short: " + payload.length + " bytes (need ≥16)";
                    return new ParsedCommand(tsMs, frame.raw, "Battery (short)", str);
                }
                ByteBuffer buffer = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
                // The dump is capped at 34 bytes or the payload length, whichever is smaller.
                String hexDump = CollectionsKt.joinToString(ArraysKt.take(payload, 34 <= payload.length ? 34 : payload.length), " ", "", "", -1, "...", HexByteFormatter.HEX_BYTE);
                Log.d("Battery", "Battery payload[" + payload.length + "]: " + hexDump);
                // The layout is: capacity at offset 0, voltage at 1–2, current mAh at 3–4, full
                // mAh at 5–6, health at 7 and cycles at 8–9. All of these are unsigned.
                int capacity = payload[0] & 0xff;
                int voltage = buffer.getShort(1) & 0xffff;
                int currentMah = buffer.getShort(3) & 0xffff;
                int fullMah = buffer.getShort(5) & 0xffff;
                int health = payload[7] & 0xff;
                int cycles = buffer.getShort(8) & 0xffff;
                // Unlike the other battery fields, this short is left signed. For example, bytes
                // 0x9C 0xFF give -100, not 65436.
                short currentMa = buffer.getShort(14);
                // Temperature sits at offsets 32–33, so it needs 34 bytes. Below that it is
                // reported as 0.
                short temperature = payload.length >= 34 ? buffer.getShort(32) : (short) 0;
                List cells;
                // The six cell values occupy offsets 16–27, so 28 bytes are needed. Any shorter
                // payload yields an empty list rather than a partial one.
                if (payload.length < 28) {
                    cells = CollectionsKt.emptyList();
                } else {
                    // Six unsigned 16-bit values starting at offset 16
                    IntRange range = RangesKt.until(0, 6);
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                    Iterator it = range.iterator();
                    while (((IntProgressionIterator) it).hasNext()) {
                        // Cell i is read from offset 16 + 2·i, so the last cell (i = 5) is at
                        // offset 26.
                        arrayList.add(Integer.valueOf(buffer.getShort((((IntProgressionIterator) it).nextInt() * 2) + 16) & 0xffff));
                    }
                    cells = arrayList;
                }
                BatteryStatus batteryStatus = new BatteryStatus(capacity, voltage, currentMah, fullMah, health, cycles, currentMa, temperature, cells);
                ((Function1) this.sink).invoke(batteryStatus);
                String summary = String.format("%d%% %dmV %d/%dmAh health=%d%% cycles=%d", Arrays.copyOf(new Object[]{Integer.valueOf(capacity), Integer.valueOf(voltage), Integer.valueOf(currentMah), Integer.valueOf(fullMah), Integer.valueOf(health), Integer.valueOf(cycles)}, 6));
                ParsedCommand parsedCommand = new ParsedCommand(tsMs, frame.raw, "Battery", summary, MapsKt.mapOf(new Pair[]{new Pair("capacity_pct", Integer.valueOf(capacity)), new Pair("voltage_mV", Integer.valueOf(voltage)), new Pair("current_mAh", Integer.valueOf(currentMah)), new Pair("full_mAh", Integer.valueOf(fullMah)), new Pair("health_pct", Integer.valueOf(health)), new Pair("cycles", Integer.valueOf(cycles)), new Pair("current_mA", Integer.valueOf(currentMa)), new Pair("temperature", Integer.valueOf(temperature))}));
                return parsedCommand;
            }
            case 2: {
                DumlPacket packet = PacketParser.parsePacket(frame.raw);
                byte[] payload = packet.payload;
                // Fields are read up to offset 43, and the header check requires 48 bytes. A
                // shorter payload is reported as short, and the sink is not called.
                if (payload.length < 48) {
                    String str = "payload too short: " + payload.length + " bytes (need ≥48)";
                    return new ParsedCommand(tsMs, frame.raw, "FC OSD (short)", str);
                }
                ByteBuffer buffer = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
                // The counter is read before it is incremented, so the first packet (count 0) is
                // dumped and then every 50th after it. The field is static, so all instances share
                // one count.
                long count = frameCounter;
                frameCounter = 1 + count;
                if (count % 50 == 0) {
                    String hexDump = CollectionsKt.joinToString(ArraysKt.take(payload, 53), " ", "", "", -1, "...", HexByteFormatter.HEX_BYTE);
                    Log.d("FC-OSD", "FC-OSD payload[" + payload.length + "]: " + hexDump);
                }
                double lon = buffer.getDouble(0) * 57.29577951308232d;
                double lat = buffer.getDouble(8) * 57.29577951308232d;
                short altitudeRaw = buffer.getShort(16);
                short xSpeed = buffer.getShort(18);
                short ySpeed = buffer.getShort(20);
                short zSpeed = buffer.getShort(22);
                // Angles are signed tenths of a degree, so 1234 gives 123.4° and -900 gives
                // -90.0°.
                double pitch = buffer.getShort(24) * 0.1d;
                double roll = buffer.getShort(26) * 0.1d;
                double yaw = buffer.getShort(28) * 0.1d;
                byte stateByte = payload[30];
                // The low 7 bits are the flyc state. The top bit is kept on its own and is true
                // when clear.
                int flycState = stateByte & 127;
                boolean stateHighBitClear = (stateByte & 128) == 0;
                // This is a 32-bit flag word. Bit 3 is motorUp, bits 9–10 are voltageWarn, bit 15
                // is gpsUsed, and bits 18–21 are gpsLevel. For example, 0x00048208 gives
                // motorUp=true, voltageWarn=1, gpsUsed=true and gpsLevel=1.
                int flags = buffer.getInt(32);
                int voltageWarn = (flags >>> 9) & 3;
                boolean motorUp = ((flags >>> 3) & 1) == 1;
                boolean gpsUsed = ((flags >>> 15) & 1) == 1;
                int gpsLevel = (flags >>> 18) & 15;
                int gpsNum = payload[36] & 255;
                int byte37 = payload[37] & 255;
                int flyTime = buffer.getShort(42) & 65535;
                // Offset 48 is only read when the payload has at least 49 bytes. The minimum
                // 48-byte payload gives droneType 0.
                int droneType = payload.length > 48 ? payload[48] & 255 : 0;
                double altitude = altitudeRaw * 0.1d;
                Telemetry telemetry = new Telemetry(lat, lon, altitude, gpsNum, gpsLevel, gpsUsed, pitch, roll, yaw, xSpeed, ySpeed, zSpeed, flyTime, droneType, flycState, motorUp, stateHighBitClear, voltageWarn, byte37);
                ((Function1) this.sink).invoke(telemetry);
                String summary = String.format("lat=%.6f lon=%.6f alt=%.1fm bat=%d%% sat=%d yaw=%.1f° flyc=%d", Arrays.copyOf(new Object[]{Double.valueOf(lat), Double.valueOf(lon), Double.valueOf(altitude), Integer.valueOf(-1), Integer.valueOf(gpsNum), Double.valueOf(yaw), Integer.valueOf(flycState)}, 7));
                Map fields = MapsKt.mapOf(new Pair[]{new Pair("latitude", Double.valueOf(lat)), new Pair("longitude", Double.valueOf(lon)), new Pair("altitude_m", Double.valueOf(altitude)), new Pair("battery", Integer.valueOf(-1)), new Pair("gpsNum", Integer.valueOf(gpsNum)), new Pair("gpsLevel", Integer.valueOf(gpsLevel)), new Pair("pitch", Double.valueOf(pitch)), new Pair("roll", Double.valueOf(roll)), new Pair("yaw", Double.valueOf(yaw)), new Pair("xSpeed_cms", Integer.valueOf(xSpeed)), new Pair("ySpeed_cms", Integer.valueOf(ySpeed)), new Pair("zSpeed_cms", Integer.valueOf(zSpeed)), new Pair("flyTime_s", Integer.valueOf(flyTime)), new Pair("droneType", Integer.valueOf(droneType)), new Pair("flycState", Integer.valueOf(flycState)), new Pair("isMotorUp", Boolean.valueOf(motorUp)), new Pair("isGpsUsed", Boolean.valueOf(gpsUsed)), new Pair("voltageWarn", Integer.valueOf(voltageWarn))});
                return new ParsedCommand(tsMs, frame.raw, "FC OSD", summary, fields);
            }
            case 3: {
                DumlPacket packet = PacketParser.parsePacket(frame.raw);
                byte[] payload = packet.payload;
                if (payload.length < 4) {
                    String str = "payload too short: " + payload.length + " bytes";
                    return new ParsedCommand(tsMs, frame.raw, "FlightAssist (short)", str);
                }
                ByteBuffer buffer = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
                // Each distance is an unsigned 16-bit value. A value whose bytes lie past the end
                // of the payload is reported as 0.
                int front = payload.length >= 2 ? buffer.getShort(0) & 65535 : 0;
                int back = payload.length >= 4 ? buffer.getShort(2) & 65535 : 0;
                int right = payload.length >= 6 ? buffer.getShort(4) & 65535 : 0;
                int left = payload.length >= 8 ? buffer.getShort(6) & 65535 : 0;
                int up = payload.length >= 10 ? buffer.getShort(8) & 65535 : 0;
                int down = payload.length >= 12 ? buffer.getShort(10) & 65535 : 0;
                // Byte 12 carries flags: bit 0 is vision and bit 1 is landing protection. Without
                // this byte, both are false.
                int flags = payload.length >= 13 ? payload[12] & 255 : 0;
                boolean vision = (flags & 1) == 1;
                boolean landingProtect = (flags & 2) == 2;
                // In the payload, right comes before left (offsets 4 and 6), but the constructor
                // takes left before right. Keep the argument order in step with the constructor,
                // not with the byte order.
                FlightAssistData flightAssistData = new FlightAssistData(front, back, left, right, up, down, vision, landingProtect);
                ((Function1) this.sink).invoke(flightAssistData);
                String summary = String.format("F=%dcm B=%dcm L=%dcm R=%dcm U=%dcm D=%dcm vision=%s", Arrays.copyOf(new Object[]{Integer.valueOf(front), Integer.valueOf(back), Integer.valueOf(left), Integer.valueOf(right), Integer.valueOf(up), Integer.valueOf(down), Boolean.valueOf(vision)}, 7));
                Map fields = MapsKt.mapOf(new Pair[]{new Pair("front_cm", Integer.valueOf(front)), new Pair("back_cm", Integer.valueOf(back)), new Pair("left_cm", Integer.valueOf(left)), new Pair("right_cm", Integer.valueOf(right)), new Pair("up_cm", Integer.valueOf(up)), new Pair("down_cm", Integer.valueOf(down)), new Pair("vision", Boolean.valueOf(vision)), new Pair("landingProtect", Boolean.valueOf(landingProtect))});
                return new ParsedCommand(tsMs, frame.raw, "Flight Assist", summary, fields);
            }
            case 4: {
                DumlPacket packet = PacketParser.parsePacket(frame.raw);
                byte[] payload = packet.payload;
                // Pitch, roll and yaw need 6 bytes. The speeds, mode and limit flag are optional
                // and default to 0 or false.
                if (payload.length < 6) {
                    String str = "payload too short: " + payload.length + " bytes (need >=6)";
                    return new ParsedCommand(tsMs, frame.raw, "Gimbal (short)", str);
                }
                ByteBuffer buffer = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
                double pitch = buffer.getShort(0) * 0.1d;
                double roll = buffer.getShort(2) * 0.1d;
                double yaw = buffer.getShort(4) * 0.1d;
                double pitchSpeed = payload.length >= 8 ? buffer.getShort(6) * 0.1d : 0.0d;
                double rollSpeed = payload.length >= 10 ? buffer.getShort(8) * 0.1d : 0.0d;
                double yawSpeed = payload.length >= 12 ? buffer.getShort(10) * 0.1d : 0.0d;
                int mode = payload.length >= 13 ? payload[12] & 255 : 0;
                boolean limited = payload.length >= 14 && (payload[13] & 1) == 1;
                AttitudeData attitudeData = new AttitudeData(pitch, roll, yaw, pitchSpeed, rollSpeed, yawSpeed, mode, limited);
                ((Function1) this.sink).invoke(attitudeData);
                String summary = String.format("pitch=%.1f° roll=%.1f° yaw=%.1f° mode=%d", Arrays.copyOf(new Object[]{Double.valueOf(pitch), Double.valueOf(roll), Double.valueOf(yaw), Integer.valueOf(mode)}, 4));
                Map fields = MapsKt.mapOf(new Pair[]{new Pair("pitch", Double.valueOf(pitch)), new Pair("roll", Double.valueOf(roll)), new Pair("yaw", Double.valueOf(yaw)), new Pair("pitchSpeed", Double.valueOf(pitchSpeed)), new Pair("rollSpeed", Double.valueOf(rollSpeed)), new Pair("yawSpeed", Double.valueOf(yawSpeed)), new Pair("mode", Integer.valueOf(mode)), new Pair("isLimited", Boolean.valueOf(limited))});
                return new ParsedCommand(tsMs, frame.raw, "Gimbal", summary, fields);
            }
            case 5: {
                DumlPacket packet = PacketParser.parsePacket(frame.raw);
                byte[] payload = packet.payload;
                if (payload.length < 2) {
                    String str = "payload too short: " + payload.length + " bytes";
                    return new ParsedCommand(tsMs, frame.raw, "OFDM (short)", str);
                }
                ByteBuffer buffer = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
                // Downlink and uplink are kept as signed bytes, so 0xB0 is reported as -80 dBm in
                // the summary.
                byte downlink = payload[0];
                byte uplink = payload.length >= 2 ? payload[1] : (byte) 0;
                byte byte2 = payload.length >= 3 ? payload[2] : (byte) 0;
                byte byte3 = payload.length >= 4 ? payload[3] : (byte) 0;
                int dlRate = payload.length >= 6 ? buffer.getShort(4) & 65535 : 0;
                int ulRate = payload.length >= 8 ? buffer.getShort(6) & 65535 : 0;
                byte snr = payload.length >= 9 ? payload[8] : (byte) 0;
                // Quality is masked to unsigned, so it ranges from 0 to 255. The rates are
                // unsigned 16-bit values at offsets 4 and 6.
                int quality = payload.length >= 10 ? payload[9] & 255 : 0;
                BatteryData batteryData = new BatteryData(downlink, uplink, byte2, byte3, dlRate, ulRate, snr, quality);
                ((Function1) this.sink).invoke(batteryData);
                String summary = String.format("dl=%ddBm ul=%ddBm snr=%d quality=%d%% rate=%d/%dkbps", Arrays.copyOf(new Object[]{Integer.valueOf(downlink), Integer.valueOf(uplink), Integer.valueOf(snr), Integer.valueOf(quality), Integer.valueOf(dlRate), Integer.valueOf(ulRate)}, 6));
                Map fields = MapsKt.mapOf(new Pair[]{new Pair("downlink_dBm", Integer.valueOf(downlink)), new Pair("uplink_dBm", Integer.valueOf(uplink)), new Pair("snr", Integer.valueOf(snr)), new Pair("quality_pct", Integer.valueOf(quality)), new Pair("dl_rate_kbps", Integer.valueOf(dlRate)), new Pair("ul_rate_kbps", Integer.valueOf(ulRate))});
                return new ParsedCommand(tsMs, frame.raw, "OFDM Link", summary, fields);
            }
            case 6: {
                DumlPacket packet = PacketParser.parsePacket(frame.raw);
                byte[] payload = packet.payload;
                if (payload.length < 4) {
                    String str = "payload too short: " + payload.length + " bytes";
                    return new ParsedCommand(tsMs, frame.raw, "RC (short)", str);
                }
                ByteBuffer buffer = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
                // Stick and wheel values are signed little-endian shorts. Any value past the end
                // of the payload defaults to 0.
                short aileron = buffer.getShort(0);
                short elevator = payload.length >= 4 ? buffer.getShort(2) : (short) 0;
                short throttle = payload.length >= 6 ? buffer.getShort(4) : (short) 0;
                short rudder = payload.length >= 8 ? buffer.getShort(6) : (short) 0;
                short gimbalWheel = payload.length >= 10 ? buffer.getShort(8) : (short) 0;
                // Byte 10 holds three independent flags in bits 0–2. Without this byte, all three
                // are false.
                int flags = payload.length >= 11 ? payload[10] & 255 : 0;
                boolean flag0 = (flags & 1) == 1;
                boolean flag1 = (flags & 2) == 2;
                boolean flag2 = (flags & 4) == 4;
                int flightMode = payload.length >= 12 ? payload[11] & 255 : 0;
                // Missing byte 12 counts as connected
                boolean connected = payload.length < 13 || payload[12] != 0;
                FlightModeState flightModeState = new FlightModeState(aileron, elevator, throttle, rudder, gimbalWheel, flag0, flag1, flag2, flightMode, connected);
                ((Function1) this.sink).invoke(flightModeState);
                String summary = String.format("A=%d E=%d T=%d R=%d mode=%d conn=%s", Arrays.copyOf(new Object[]{Integer.valueOf(aileron), Integer.valueOf(elevator), Integer.valueOf(throttle), Integer.valueOf(rudder), Integer.valueOf(flightMode), Boolean.valueOf(connected)}, 6));
                Map fields = MapsKt.mapOf(new Pair[]{new Pair("aileron", Integer.valueOf(aileron)), new Pair("elevator", Integer.valueOf(elevator)), new Pair("throttle", Integer.valueOf(throttle)), new Pair("rudder", Integer.valueOf(rudder)), new Pair("gimbalWheel", Integer.valueOf(gimbalWheel)), new Pair("flightMode", Integer.valueOf(flightMode)), new Pair("connected", Boolean.valueOf(connected))});
                return new ParsedCommand(tsMs, frame.raw, "RC", summary, fields);
            }
            default: {
                DumlPacket packet = PacketParser.parsePacket(frame.raw);
                DumlHeader header = packet.header;
                int cmdSet = header.cmdSet;
                int cmdId = header.cmdId;
                CommandDef commandDef = CommandRegistry.find(cmdSet, cmdId);
                String name;
                if (commandDef == null || (name = commandDef.name) == null) {
                    // When the command is unknown or has no name, the label is built from the
                    // header pair. For example, cmdSet 3 and cmdId 0x44 give "0x03/0x44".
                    name = String.format("0x%02X/0x%02X", Arrays.copyOf(new Object[]{Integer.valueOf(header.cmdSet), Integer.valueOf(cmdId)}, 2));
                }
                String direction;
                if (commandDef == null || (direction = commandDef.messageType) == null) {
                    direction = "unknown";
                }
                byte[] payload = packet.payload;
                String hexPrefix = CollectionsKt.joinToString(ArraysKt.take(payload, 12), " ", "", "", -1, "...", HexByteFormatter.HEX_BYTE);
                StringBuilder sb = new StringBuilder();
                // Locale.ROOT keeps the upper-casing independent of the device locale. For
                // example, a Turkish locale would otherwise turn "i" into a dotted capital.
                String upperCase = direction.toUpperCase(Locale.ROOT);
                sb.append(upperCase);
                sb.append(" len=");
                sb.append(payload.length);
                // An empty payload produces just "DIR len=0", with no separator and no hex.
                boolean empty = payload.length == 0;
                if (!empty) {
                    sb.append(" | ");
                    sb.append(hexPrefix);
                    // Only the first 12 bytes are shown, so "..." marks that the payload is longer
                    // than the dump.
                    if (payload.length > 12) {
                        sb.append("...");
                    }
                }
                String summary = sb.toString();
                Map fields = MapsKt.mapOf(new Pair[]{new Pair("payloadLen", Integer.valueOf(payload.length)), new Pair("direction", direction), new Pair("hexPrefix", hexPrefix)});
                return new ParsedCommand(tsMs, frame.raw, name, summary, fields);
            }
        }
    }
}
