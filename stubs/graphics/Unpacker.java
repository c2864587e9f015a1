// Stand-in for Compose's Color component getters (getRed/Green/Blue/Alpha-impl) under a renamed name.
// A colour whose low 6 bits (the colour space id) are 0 is sRGB: ARGB bytes in the high 32 bits; any
// other holds red, green, blue as half floats from bit 48 down and alpha in 10 bits from bit 6.
package graphics;

import android.util.Half;

public final class Unpacker {
    private Unpacker() {}

    private static float channel(long color, int byteShift, int halfShift) {
        return (color & 0x3fL) == 0L ? ((color >>> byteShift) & 0xff) / 255f : Half.toFloat((short) ((color >>> halfShift) & 0xffff));
    }

    public static float red(long color) { return channel(color, 48, 48); }
    public static float green(long color) { return channel(color, 40, 32); }
    public static float blue(long color) { return channel(color, 32, 16); }

    public static float alpha(long color) {
        return (color & 0x3fL) == 0L ? ((color >>> 56) & 0xff) / 255f : ((color >>> 6) & 0x3ff) / 1023f;
    }
}
