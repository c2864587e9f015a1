// Stand-in: kotlin.io.ByteStreamsKt (copyTo) under the name streams.PacketParser.
package streams;

import java.io.InputStream;
import java.io.OutputStream;
import kotlin.io.ByteStreamsKt;

public final class PacketParser {
    private PacketParser() {}

    public static long copy(InputStream in, OutputStream out) { return ByteStreamsKt.copyTo(in, out, 8192); }
}
