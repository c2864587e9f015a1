/*
 * Describes one field of a command payload: where it starts, its type and its display extras.
 * getSize gives the bytes the field takes, so offset plus size is where the field ends.
 */
package codec;

import java.util.Map;

/** One named field at a payload offset, with its type, scale, unit and value names. */
public final class FieldDef {
    public final String name;
    public final int offset;
    public final FieldType type;
    /** Bytes taken by a STRING or BYTES field; the other types have their own size. */
    public final int length;
    public final double scale;
    public final String unit;
    public final Map<Integer, String> enumNames;
    public final String enumName;
    public final Map<Integer, String> bitNames;

    public FieldDef(String name, int offset, FieldType type, int length, double scale, String unit,
            Map<Integer, String> enumNames, String enumName, Map<Integer, String> bitNames) {
        this.name = name;
        this.offset = offset;
        this.type = type;
        this.length = length;
        this.scale = scale;
        this.unit = unit;
        this.enumNames = enumNames;
        this.enumName = enumName;
        this.bitNames = bitNames;
    }

    public int getSize() {
        switch (type) {
            // ENUM is read from one byte and BITMASK from four; a UINT16 at offset 4 covers bytes
            // 4 and 5.
            case UINT8: case INT8: case BOOL: case ENUM: return 1;
            case UINT16: case INT16: return 2;
            case UINT32: case INT32: case FLOAT: case BITMASK: return 4;
            case DOUBLE: return 8;
            // STRING, BYTES and any other type not listed use length; the fixed-size types ignore
            // it.
            default: return length;
        }
    }
}
