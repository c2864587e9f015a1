/*
 * Decodes any command whose (command set, command ID) pair has a FieldSpec registered in the map,
 * turning the payload into named values. accepts only checks that a spec exists for the packet's
 * pair. parse looks the spec up again, rejects payloads below its minimum length, then walks its
 * fields in order, reading each at its fixed offset in little-endian byte order. Each value goes
 * into an ordered field map and gets a short display string, and the returned record carries all
 * values but only the first six display strings. typesByName maps short type names such as u16 to
 * FieldType.
 */
package codec;

import app.activation.DjiFrame;
import app.activation.DumlHeader;
import app.activation.DumlPacket;
import app.command.CommandParser;
import app.command.EnumRegistry;
import app.command.ParsedCommand;
import duml.PacketParser;
import kotlin.Pair;
import kotlin.text.Charsets;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Generic DUML decoder that parses any CMD using a {@link FieldSpec} definition.
 * Dispatches by (cmdSet, cmdId) and extracts the named fields from the payload.
 */
public final class FieldDecoder implements CommandParser {

    /**
     * Kotlin Pair compares by value, so a freshly built Pair of the boxed cmdSet and cmdId finds
     * the matching entry.
     */
    public final Map<Pair<Integer, Integer>, FieldSpec> fieldMaps;

    public FieldDecoder(LinkedHashMap<Pair<Integer, Integer>, FieldSpec> fieldMaps) {
        this.fieldMaps = fieldMaps;
    }

    @Override
    public boolean accepts(DjiFrame frame) {

        DumlPacket packet = PacketParser.parsePacket(frame.raw);
        if (packet == null) return false;
        return fieldMaps.containsKey(new Pair(packet.header.cmdSet, packet.header.cmdId));
    }

    @Override
    public ParsedCommand parse(final long tsMs, final DjiFrame frame) {

        // This assumes accepts returned true, because neither a missing packet nor a missing spec
        // is checked.
        DumlPacket packet = PacketParser.parsePacket(frame.raw);
        DumlHeader header = packet.header;
        byte[] payload = packet.payload;

        FieldSpec spec = this.fieldMaps.get(new Pair(header.cmdSet, header.cmdId));
        if (payload.length < spec.minLength)
            return new ParsedCommand(tsMs, frame.raw, spec.name + " (short)", "payload " + payload.length + "B < min " + spec.minLength + 'B');
        ByteBuffer buf = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
        Map<String, Object> fields = new LinkedHashMap();
        List summary = new ArrayList();


        // The loop stops at the first field that starts at or past the end, or whose size overruns
        // it, so later fields are dropped even if they would fit. Strings are exempt from the size
        // check and are cut to the bytes available.
        for(FieldDef field: spec.fields) {
            if (field.offset >= payload.length || field.getSize() + field.offset > payload.length && field.type != FieldType.STRING) break;

            int offset = field.offset;

            // Numeric values stay integral when the scale is 1.0, otherwise they become scaled doubles
            Object val = switch (field.type) {
                case UINT8 -> {
                    int u8 = payload[offset] & 255;
                    if (field.scale == 1.0) yield u8;
                    yield u8 * field.scale;
                }
                case INT8 -> {
                    byte i8 = payload[offset];
                    if (field.scale == 1.0) yield (int) i8;
                    yield i8 * field.scale;
                }
                case UINT16 -> {
                    int u16 = buf.getShort(offset) & '\uffff';
                    if (field.scale == 1.0) yield u16;
                    yield u16 * field.scale;
                }
                case INT16 -> {
                    short i16 = buf.getShort(offset);
                    if (field.scale == 1.0) yield (int) i16;
                    yield i16 * field.scale;
                }
                case UINT32 -> {
                    // Masking to 32 bits keeps FF FF FF FF as 4294967295 instead of -1. With scale
                    // 1.0 this type yields a Long, while the other integer types yield an Integer.
                    long u32 = (long)buf.getInt(offset) & 4294967295L;
                    if (field.scale == 1.0) yield u32;
                    yield u32 * field.scale;
                }
                case INT32 -> {
                    int i32 = buf.getInt(offset);
                    if (field.scale == 1.0) yield i32;
                    yield i32 * field.scale;
                }
                case FLOAT -> {
                    double f32 = buf.getFloat(offset);
                    if (field.scale != 1.0) f32 *= field.scale;
                    yield f32;
                }
                case DOUBLE -> {
                    double f64 = buf.getDouble(offset);
                    if (field.scale != 1.0) f64 *= field.scale;
                    yield f64;
                }
                case BOOL -> {
                    boolean bool = payload[offset] != 0;
                    yield bool;
                }
                case STRING -> {
                    // For example, offset 4 and size 8 read at most bytes 4 to 11, and the bytes
                    // for A, B, then a zero decode as AB.
                    int end = offset + field.getSize();
                    if (end > payload.length) end = payload.length;

                    // stop at the first NUL terminator
                    int i;
                    for(i = offset; i < end && payload[i] != 0; ++i) {
                    }

                    String text = new String(payload, offset, i - offset, Charsets.UTF_8);
                    yield text;
                }
                case BYTES -> {
                    int len = field.getSize();
                    if (len > payload.length - offset) len = payload.length - offset;

                    String hex = ArraysKt.joinToString(ArraysKt.copyOfRange(payload, offset, offset + len), " ", "", "", -1, "...", app.usb.HexByteFormatter.HEX_BYTE);
                    yield hex;
                }
                case ENUM -> {
                    // Only one byte is read, whatever the field size. The spec's own names take
                    // priority and the registry named by enumName is a fallback, so index 7 with
                    // no match in either shows as Unknown(7).
                    int index = payload[field.offset] & 255;
                    String label = field.enumNames.get(index);
                    if (label == null && field.enumName != null) {
                        Map<Integer, String> lookup = EnumRegistry.enums.get(field.enumName);
                        label = lookup != null ? lookup.get(index) : null;
                    }

                    yield label != null ? label : "Unknown(" + index + ')';
                }
                case BITMASK -> {
                    // Four little-endian bytes are read, and each bit number listed in bitNames is
                    // tested. With bits 0x5 and names {0:A, 2:C} the result is A|C, in bitNames
                    // order. If no named bit is set, such as 0x10 with those names, the raw value
                    // is shown as 0x00000010.
                    int bits = buf.getInt(offset);
                    List active = new ArrayList();
                    for (Map.Entry<Integer, String> entry : field.bitNames.entrySet()) {
                        if ((bits >>> entry.getKey() & 1) == 1) active.add(entry);
                    }

                    if (active.isEmpty()) {
                        String rawBits = String.format("0x%08X", Arrays.copyOf(new Object[]{bits}, 1));
                        yield rawBits;
                    } else {
                        Iterable activeEntries = (Iterable)active;
                        Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(activeEntries, 10));

                        for (Map.Entry<Integer, String> entry : (ArrayList<Map.Entry<Integer, String>>) activeEntries) {
                            Object name = entry.getValue();
                            names.add((String) name);
                        }

                        String joined = CollectionsKt.joinToString((List)names, "|", "", "", -1, "...", null);
                        yield joined;
                    }
                }
            };

            // A repeated field name overwrites the earlier map entry, but both still appear in the
            // summary list.
            fields.put(field.name, val);
            String display;
            if (val == null) {
                display = "null";
            } else if (val instanceof Double) {
                // Scaled numbers and floats print with two decimals plus the unit. For example, a
                // raw u16 of 1234 with scale 0.01 and unit V gives 12.34V.
                display = String.format("%.2f%s", Arrays.copyOf(new Object[]{val, field.unit}, 2));
            } else if (val instanceof Integer) {
                display = val + field.unit;
            } else if (val instanceof Long) {
                display = val + field.unit;
            } else if (val instanceof Boolean) {
                // Booleans ignore the unit.
                display = ((Boolean)val).booleanValue() ? "YES" : "NO";
            } else {
                display = val.toString();
            }

            summary.add(field.name + "=" + display);
        }


        // Only the first six display strings form the summary, joined by spaces, while the field
        // map keeps every value.
        return new ParsedCommand(tsMs, frame.raw, spec.name, CollectionsKt.joinToString(CollectionsKt.take(summary, 6), " ", "", "", -1, "...", null), fields);
    }

    public static volatile Map cache;

    /**
     * This maps short type names such as u8, i16, f32, str and bits to the matching FieldType.
     */
    public static final Map typesByName;

    static {
        typesByName = MapsKt.mapOf(new Pair[]{new Pair("u8", FieldType.UINT8), new Pair("i8", FieldType.INT8), new Pair("u16", FieldType.UINT16), new Pair("i16", FieldType.INT16), new Pair("u32", FieldType.UINT32), new Pair("i32", FieldType.INT32), new Pair("f32", FieldType.FLOAT), new Pair("f64", FieldType.DOUBLE), new Pair("bool", FieldType.BOOL), new Pair("str", FieldType.STRING), new Pair("bytes", FieldType.BYTES), new Pair("enum", FieldType.ENUM), new Pair("bits", FieldType.BITMASK)});
    }

}
