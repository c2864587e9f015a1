/*
 * Groups a command's field definitions under one name and minimum length; all three are set once
 * in the constructor.
 */
package codec;

/** How to decode one command's payload: its display name, the least payload length and its fields. */
public final class FieldSpec {
    public final String name;
    public final int minLength;
    public final Iterable<FieldDef> fields;

    public FieldSpec(String name, int minLength, Iterable<FieldDef> fields) {
        this.name = name;
        this.minLength = minLength;
        this.fields = fields;
    }
}
