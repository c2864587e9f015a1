// Stand-in for helpers R8 merged under the shrunk name a.a_2: Compose's TextUnit helper K is n.sp, packed as Compose packs it (unit type Sp in the high word, the float in the low word).
package a;

public final class a_2 {
    public static long K(int n) { return (1L << 32) | (Float.floatToRawIntBits(n) & 0xFFFFFFFFL); }
}
