/*
 * Tests FieldDecoder, which looks up a (cmdSet, cmdId) pair in its FieldSpec map and decodes the
 * payload into named values, a title and a summary. frame() builds a real wire frame with
 * DumlFrameBuilder and cuts it down to the raw bytes and payload a DjiFrame holds;
 * TelemetryParserTest reuses it. The first test covers every field type with a hand-made spec, and
 * the second decodes with the field maps shipped in the app's assets.
 */
package codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.activation.Channel;
import app.activation.DjiFrame;
import app.activation.DumlFrameBuilder;
import app.activation.PacketTemplate;
import app.command.EnumRegistry;
import app.command.ParsedCommand;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FieldDecoderTest {

    static DjiFrame frame(int cmdSet, int cmdId, byte[] payload) {
        byte[] wire = DumlFrameBuilder.INSTANCE.build(0x0A, cmdSet, cmdId, payload, new PacketTemplate(0x80, 0x0A, 0, Channel.COMMAND));
        // The first two bytes of the built frame are dropped, and raw is everything after them.
        byte[] raw = Arrays.copyOfRange(wire, 2, wire.length);
        // The payload is raw minus an 11-byte head and a 2-byte tail. A 4-byte payload therefore
        // sits in a 17-byte raw.
        return new DjiFrame(Channel.COMMAND, Arrays.copyOfRange(raw, 11, raw.length - 2), raw);
    }

    private static FieldDef field(String name, int offset, FieldType type, int length, double scale, String unit,
            Map<Integer, String> enumNames, String enumName, Map<Integer, String> bits) {
        return new FieldDef(name, offset, type, length, scale, unit, enumNames, enumName, bits);
    }

    @Test
    public void decodesScaledUnitStringEnumAndBitmaskFields() {
        Map<Integer, String> none = Collections.emptyMap();
        Map<Integer, String> bits = new LinkedHashMap<>();
        bits.put(0, "GPS");
        bits.put(3, "VISION");
        // EnumRegistry.enums is static: fields with an enumName resolve through it, and the map
        // stays set for later tests in the run.
        EnumRegistry.enums = Collections.singletonMap("mode", Collections.singletonMap(2, "ATTI"));
        List<FieldDef> fields = Arrays.asList(
                field("voltage", 0, FieldType.UINT16, 0, 0.001, "V", none, null, none),
                field("count", 2, FieldType.UINT8, 0, 1.0, "x", none, null, none),
                field("name", 3, FieldType.STRING, 6, 1.0, "", none, null, none),
                field("mode", 9, FieldType.ENUM, 0, 1.0, "", none, "mode", none),
                field("state", 10, FieldType.ENUM, 0, 1.0, "", Collections.singletonMap(1, "ON"), null, none),
                field("flags", 11, FieldType.BITMASK, 0, 1.0, "", none, null, bits),
                field("spare", 15, FieldType.BITMASK, 0, 1.0, "", none, null, bits));
        LinkedHashMap<Pair<Integer, Integer>, FieldSpec> specs = new LinkedHashMap<>();
        // The 19-byte payload below decodes in full, while the 4-byte one at the end only gets a
        // "(short)" title.
        specs.put(new Pair<>(0x03, 0x10), new FieldSpec("status", 12, fields));
        FieldDecoder decoder = new FieldDecoder(specs);

        // D0 39 little-endian is 14800, which times 0.001 gives 14.8 V. In the 6-byte string, the
        // NUL after "AB" ends it and the Z's are dropped. Byte 9 = 2 is ATTI via the registry, and
        // byte 10 = 5 has no name. 09 at 11 sets bits 0 and 3. 04 at 15 sets only bit 2, which is
        // unnamed.
        byte[] payload = {(byte) 0xD0, 0x39, 7, 'A', 'B', 0, 'Z', 'Z', 'Z', 2, 5, 0x09, 0, 0, 0, 0x04, 0, 0, 0};
        DjiFrame frame = frame(0x03, 0x10, payload);
        assertTrue(decoder.accepts(frame));
        // accepts keys on the pair, so 0x11 with the same payload is refused.
        assertFalse(decoder.accepts(frame(0x03, 0x11, payload)));

        ParsedCommand parsed = decoder.parse(1L, frame);
        assertEquals("status", parsed.title);
        assertEquals(14.8, (Double) parsed.fields.get("voltage"), 1e-9);
        assertEquals(7, parsed.fields.get("count"));
        assertEquals("AB", parsed.fields.get("name"));
        assertEquals("ATTI", parsed.fields.get("mode"));
        assertEquals("Unknown(5)", parsed.fields.get("state"));
        assertEquals("GPS|VISION", parsed.fields.get("flags"));
        // When a set bit has no name, the whole mask is written as eight hex digits instead of
        // names.
        assertEquals("0x00000004", parsed.fields.get("spare"));
        // only the first six fields reach the summary
        assertEquals("voltage=14.80V count=7x name=AB mode=ATTI state=Unknown(5) flags=GPS|VISION", parsed.summary);

        assertEquals("status (short)", decoder.parse(2L, frame(0x03, 0x10, new byte[4])).title);
    }

    @Test
    public void shippedFieldMapsDecodeTheChainReplies() throws Exception {
        String text;
        // Reads the real asset through the Robolectric application, so editing
        // duss_field_maps.json can change this test's outcome.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("duss_field_maps.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<Pair<Integer, Integer>, FieldSpec> maps = util.FieldMapsKt.parseFieldMaps(text);
        FieldDecoder decoder = new FieldDecoder(new LinkedHashMap<>(maps));

        // With payload 0, 1, 2, 3 the patch field takes the fourth byte, 3.
        ParsedCommand version = decoder.parse(0L, frame(0x00, 0x01, new byte[] {0, 1, 2, 3}));
        assertEquals("get_version", version.title);
        assertEquals(3, version.fields.get("patch"));
        // The serial starts after the first byte and stops at the NUL, giving SN1.
        ParsedCommand serial = decoder.parse(0L, frame(0x00, 0xE5, new byte[] {0, 'S', 'N', '1', 0}));
        assertEquals("SN1", serial.fields.get("serial"));
    }
}
