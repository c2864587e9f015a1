/*
 * Decodes two battery telemetry commands from command set 13. ID 3 carries per-cell voltages and
 * ID 2 carries the pack state. Both accepts and parse run the raw frame through PacketParser, and
 * parse relies on accepts having matched first. Cell readings from an ID 3 frame are kept in a
 * shared field and attached to the next ID 2 pack report. That report is pushed to the consumer as
 * a BatteryStatus before a summary record is returned.
 */
package codec;

import app.activation.DjiFrame;
import app.activation.DumlHeader;
import app.activation.DumlPacket;
import app.command.CommandParser;
import app.command.ParsedCommand;
import duml.PacketParser;
import drone.telemetry.BatteryStatus;
import app.usb.FrameHandler;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Decoder for SmartBattery and Cell Voltage CMDs (SET=0x0D, IDs 2 and 3).
 */
public final class BatteryDecoder implements CommandParser {

    /**
     * Receives each BatteryStatus decoded from an ID 2 frame; ID 3 frames never invoke it.
     */
    public final Function1 consumer;

    /**
     * Latest cell list in millivolts, written by ID 3 frames and read by ID 2 frames. It is
     * volatile so a frame parsed on another thread sees the newest list. Until a cell frame
     * arrives, pack reports carry an empty list.
     */
    public volatile List cellVoltages = CollectionsKt.emptyList();

    public BatteryDecoder(final FrameHandler consumer) {

        this.consumer = consumer;

    }

    @Override
    public boolean accepts(final DjiFrame frame) {

        DumlPacket packet = PacketParser.parsePacket(frame.raw);

        if (packet == null) return false;

        int cmdSet = packet.header.cmdSet;
        if (cmdSet != 13) return false;

        return packet.header.cmdId == 2 || packet.header.cmdId == 3;

    }

    @Override
    public ParsedCommand parse(final long tsMs, final DjiFrame frame) {

        // There is no null check here, so a frame that accepts would reject fails on the header
        // access below.
        DumlPacket packet = PacketParser.parsePacket(frame.raw);
        DumlHeader header = packet.header;
        byte[] payload = packet.payload;

        if (header.cmdId == 3) {
            if (payload.length < 2)
                return new ParsedCommand(tsMs, frame.raw, "Cell Voltage (short)", "payload too short");

            ByteBuffer buf = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
            int status = (payload[0] & 255);
            int cellCount = (payload[1] & 255);

            List cells = new ArrayList();

            // Each cell is an unsigned little-endian 16-bit value after the two header bytes. The
            // loop stops once a pair would run past the payload. With a 6-byte payload and a
            // declared count of 3, only the cells at offsets 2 and 4 are read, while the summary
            // still shows cells=3.
            for (int i = 0; i < cellCount; ++i) {
                int off = 2 + i * 2;
                if (off + 1 >= payload.length)
                    break;

                // The mask turns a raw 0xFFFF into 65535 rather than -1.
                int mv = (buf.getShort(off) & '\uffff');
                cells.add(mv);
            }

            // The new list replaces the previous one entirely rather than merging with it.
            this.cellVoltages = cells;

            return new ParsedCommand(tsMs, frame.raw, "Cell Voltage", "cells=" + cellCount + ": " + CollectionsKt.joinToString(cells, "/", "", "", -1, "...", Formatters.VOLTAGE), MapsKt.mapOf(new Pair[]{new Pair("cells", cells), new Pair("status", status)}));

        } else {
            // The layout is status at 0, then voltage, current, full capacity and remaining
            // capacity as little-endian 32-bit ints at 1, 5, 9 and 13. A signed 16-bit temperature
            // sits at 17, the cell count at 19 and the percent at 20, so 21 bytes are required.
            if (payload.length < 21)
                return new ParsedCommand(tsMs, frame.raw, "SmartBattery (short)", "payload too short: " + payload.length + " bytes (need >=21)");

            ByteBuffer buf = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
            int status = (payload[0] & 255);
            int instantVoltage = buf.getInt(1);
            int instantCurrent = buf.getInt(5);
            int fullCapacity = buf.getInt(9);
            int remaining = buf.getInt(13);
            short tempRaw = buf.getShort(17);
            int cellCount = (payload[19] & 255);
            int battPct = (payload[20] & 255);
            // Health is either 100 or 0, depending only on whether a full capacity above zero was
            // reported.
            int health = fullCapacity > 0 ? 100 : 0;

            List cells = this.cellVoltages;
            if (cells.isEmpty()) {

                cells = CollectionsKt.emptyList();
            }

            BatteryStatus batteryStatus = new BatteryStatus(battPct, instantVoltage, remaining, fullCapacity, health, 0, instantCurrent, tempRaw, cells);
            this.consumer.invoke(batteryStatus);

            String summary = String.format("%d%% %dmV %dmA %d/%dmAh cells=%d", Arrays.copyOf(new Object[]{battPct, instantVoltage, instantCurrent, remaining, fullCapacity, cellCount}, 6));

            // The status byte is exported under the key index.
            return new ParsedCommand(tsMs, frame.raw, "SmartBattery", summary, MapsKt.mapOf(new Pair[]{new Pair("battery_pct", (battPct)), new Pair("voltage_mV", (instantVoltage)), new Pair("current_mA", (instantCurrent)), new Pair("temperature", (int) (tempRaw)), new Pair("remaining_mAh", (remaining)), new Pair("full_mAh", (fullCapacity)), new Pair("cell_count", (cellCount)), new Pair("index", (status))}));

        }
    }


}
