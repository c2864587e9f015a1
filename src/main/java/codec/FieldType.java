package codec;

/** Field data types for payload parsing. */
public enum FieldType {
    /**
     * Unsigned variants are masked on decode, so they never come out negative.
     */
    UINT8, INT8,
    UINT16, INT16,
    UINT32, INT32,
    FLOAT, DOUBLE,
    BOOL,
    STRING,
    BYTES,
    ENUM,        // value is an enum index; display name from enums map
    BITMASK      // value is bitmask; display names of the set bits
}
