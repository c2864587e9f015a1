// Stand-in for helpers R8 merged under the shrunk name a.a_2: Compose's TextUnit helper K is n.sp, packed as Compose packs it (unit type Sp in the high word, the float in the low word); z is kotlin.io ByteStreamsKt.copyTo.
package a;

import java.io.InputStream;
import java.io.OutputStream;
import kotlin.io.ByteStreamsKt;

public final class a_2 {
    public static long K(int n) { return (1L << 32) | (Float.floatToRawIntBits(n) & 0xFFFFFFFFL); }

    public static long z(InputStream in, OutputStream out) { return ByteStreamsKt.copyTo(in, out, 8192); }
}
