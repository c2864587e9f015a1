/*
 * Formats a number as two uppercase hex digits of its low byte, for use as a joinToString
 * transform. HEX_BYTE and HEX_BYTE_ALT give identical output, because both kind branches run the
 * same code.
 */
package app.usb;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;

public final class HexByteFormatter extends Lambda implements Function1 {
    public static final HexByteFormatter HEX_BYTE = new HexByteFormatter(1, 0);
    public static final HexByteFormatter HEX_BYTE_ALT = new HexByteFormatter(1, 1);
    public final int kind;

    public HexByteFormatter(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Masking with 255 makes byte -1 print as "FF".
                return String.format("%02X", Arrays.copyOf(new Object[]{Integer.valueOf(((Number) value).byteValue() & 255)}, 1));
            default:
                return String.format("%02X", Arrays.copyOf(new Object[]{Integer.valueOf(((Number) value).byteValue() & 255)}, 1));
        }
    }
}
