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
     * Decoding specs keyed by (cmdSet, cmdId); the constructor keeps the given map itself rather
     * than a copy.
     */
    public final Map<Pair<Integer, Integer>, FieldSpec> fieldMaps;

    public FieldDecoder(LinkedHashMap<Pair<Integer, Integer>, FieldSpec> fieldMaps) {
        this.fieldMaps = fieldMaps;
    }

    @Override
    public boolean accepts(DjiFrame frame) {

        DumlPacket packet = PacketParser.parsePacket(frame.raw);
        if (packet == null) return false;
        // True only when the frame parses and a spec is registered for its (cmdSet, cmdId) pair.
        return fieldMaps.containsKey(new Pair(packet.header.cmdSet, packet.header.cmdId));
    }

    @Override
    public ParsedCommand parse(final long tsMs, final DjiFrame frame) {

        // The packet and spec are used without null checks, so this must only be called for frames
        // that accepts returned true for.
        DumlPacket packet = PacketParser.parsePacket(frame.raw);
        DumlHeader hdr = packet.header;
        byte[] pl = packet.payload;

        FieldSpec fs = this.fieldMaps.get(new Pair(hdr.cmdSet, hdr.cmdId));
        // Payloads below the spec's minimum give a "(short)" result with no fields map.
        if (pl.length < fs.minLength)
            return new ParsedCommand(tsMs, frame.raw, fs.name + " (short)", "payload " + pl.length + "B < min " + fs.minLength + 'B');
        // All reads use absolute offsets, so the buffer position never moves and field order
        // doesn't matter.
        ByteBuffer buf = ByteBuffer.wrap(pl).order(ByteOrder.LITTLE_ENDIAN);
        Map<String, Object> fields = new LinkedHashMap();
        List mf = new ArrayList();


        for(FieldDef f: fs.fields) {
            // && binds tighter than ||, so only non-string fields must fit entirely; strings may
            // run past the end and are clipped. This is a break, so all later fields are dropped,
            // e.g. a u32 at offset 8 in a 10-byte payload (8+4 > 10) ends decoding there.
            if (f.offset >= pl.length || f.getSize() + f.offset > pl.length && f.type != FieldType.STRING) break;

            int o = f.offset;

            // Numeric values stay integral when the scale is 1.0, otherwise they become scaled doubles
            Object val = switch (f.type) {
                case UINT8 -> {
                    int v0 = pl[o] & 255;
                    // A scale of exactly 1.0 keeps the value integral (Integer or Long); any other
                    // scale yields a Double, which picks the display format below.
                    if (f.scale == 1.0) yield v0;
                    yield v0 * f.scale;
                }
                case INT8 -> {
                    byte v1 = pl[o];
                    if (f.scale == 1.0) yield (int) v1;
                    yield v1 * f.scale;
                }
                case UINT16 -> {
                    // The mask undoes sign extension: bytes FF FF read as -1 and become 65535.
                    int v2 = buf.getShort(o) & '\uffff';
                    if (f.scale == 1.0) yield v2;
                    yield v2 * f.scale;
                }
                case INT16 -> {
                    short v3 = buf.getShort(o);
                    if (f.scale == 1.0) yield (int) v3;
                    yield v3 * f.scale;
                }
                case UINT32 -> {
                    // Widened to long because unsigned values up to 4294967295 don't fit in an
                    // int.
                    long v4 = (long)buf.getInt(o) & 4294967295L;
                    if (f.scale == 1.0) yield v4;
                    yield v4 * f.scale;
                }
                case INT32 -> {
                    int v5 = buf.getInt(o);
                    if (f.scale == 1.0) yield v5;
                    yield v5 * f.scale;
                }
                case FLOAT -> {
                    // Widened to double so floats share the two-decimal display path.
                    double v6 = buf.getFloat(o);
                    if (f.scale != 1.0) v6 *= f.scale;
                    yield v6;
                }
                case DOUBLE -> {
                    double v7 = buf.getDouble(o);
                    if (f.scale != 1.0) v7 *= f.scale;
                    yield v7;
                }
                case BOOL -> {
                    boolean v8 = pl[o] != 0;
                    yield v8;
                }
                case STRING -> {
                    int end = o + f.getSize();
                    if (end > pl.length) end = pl.length;

                    // stop at the first NUL terminator
                    int i;
                    // The text ends at the first zero byte, the field size or the payload end,
                    // whichever comes first; a size-8 field holding "AB\0..." gives "AB".
                    for(i = o; i < end && pl[i] != 0; ++i) {
                    }

                    String text = new String(pl, o, i - o, Charsets.UTF_8);
                    yield text;
                }
                case BYTES -> {
                    int len = f.getSize();
                    if (len > pl.length - o) len = pl.length - o;

                    String hex = ArraysKt.joinToString(ArraysKt.copyOfRange(pl, o, o + len), " ", "", "", -1, "...", app.usb.HexByteFormatter.HEX_BYTE);
                    yield hex;
                }
                case ENUM -> {
                    // Reads one byte; names come from the field's own map first, then the shared
                    // defaults under enumName, otherwise "Unknown(n)".
                    int bvid = pl[f.offset] & 255;
                    String eStr = (String)f.enumNames.get(bvid);
                    if (eStr == null && f.enumName != null) {
                        Map<Integer, String> lookup = EnumRegistry.enums.get(f.enumName);
                        eStr = lookup != null ? (String)lookup.get(bvid) : null;
                    }

                    yield eStr != null ? eStr : "Unknown(" + bvid + ')';
                }
                case BITMASK -> {
                    int bits = buf.getInt(o);
                    List active = new ArrayList();
                    for (Map.Entry<Integer, String> integerStringEntry : f.bitNames.entrySet()) {
                        // Keys are bit positions: key 3 tests 0x8. Set bits with no name are
                        // ignored.
                        if ((bits >>> integerStringEntry.getKey() & 1) == 1) active.add(integerStringEntry);
                    }

                    if (active.isEmpty()) {
                        // If no named bit is set, the raw word is shown instead, e.g. 12 becomes
                        // 0x0000000C.
                        String rawBits = String.format("0x%08X", Arrays.copyOf(new Object[]{bits}, 1));
                        yield rawBits;
                    } else {
                        Iterable activeEntries = (Iterable)active;
                        Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(activeEntries, 10));

                        for (Map.Entry<Integer, String> integerStringEntry : (ArrayList<Map.Entry<Integer, String>>) activeEntries) {
                            Object name = integerStringEntry.getValue();
                            names.add((String) name);
                        }

                        String joined = CollectionsKt.joinToString((List)names, "|", "", "", -1, "...", null);
                        yield joined;
                    }
                }
            };

            fields.put(f.name, val);
            String sVal;
            if (val == null) {
                sVal = "null";
            } else if (val instanceof Double) {
                // Doubles show two decimals plus the unit, e.g. 3.14159 with unit "V" gives
                // "3.14V".
                sVal = String.format("%.2f%s", Arrays.copyOf(new Object[]{val, f.unit}, 2));
            } else if (val instanceof Integer) {
                sVal = ((Object)val) + f.unit;
            } else if (val instanceof Long) {
                sVal = ((Object)val) + f.unit;
            } else if (val instanceof Boolean) {
                // Booleans ignore the unit.
                sVal = ((Boolean)val).booleanValue() ? "YES" : "NO";
            } else {
                sVal = val.toString();
            }

            mf.add((Object)f.name + "=" + sVal);
        }


        // The summary lists only the first six fields, but the fields map holds every decoded one.
        return new ParsedCommand(tsMs, frame.raw, fs.name, CollectionsKt.joinToString(CollectionsKt.take(mf, 6), " ", "", "", -1, "...", null), fields);
    }

    public static volatile Map cache;

    public static final Map typesByName;

    static {
        // Short type names mapped to their field types.
        typesByName = MapsKt.mapOf(new Pair[]{new Pair("u8", FieldType.UINT8), new Pair("i8", FieldType.INT8), new Pair("u16", FieldType.UINT16), new Pair("i16", FieldType.INT16), new Pair("u32", FieldType.UINT32), new Pair("i32", FieldType.INT32), new Pair("f32", FieldType.FLOAT), new Pair("f64", FieldType.DOUBLE), new Pair("bool", FieldType.BOOL), new Pair("str", FieldType.STRING), new Pair("bytes", FieldType.BYTES), new Pair("enum", FieldType.ENUM), new Pair("bits", FieldType.BITMASK)});
    }

}
