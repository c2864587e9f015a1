/*
 * Immutable holder for one decoded YUV frame, with its pixel buffer, size and color format,
 * compared and hashed by value.
 */
package video.decode;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class DecodedYuvFrame {

    public final ByteBuffer buffer;

    public final int width;

    public final int height;

    public final int colorFormat;

    public DecodedYuvFrame(int width, int height, int colorFormat, ByteBuffer buffer) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.colorFormat = colorFormat;
    }

    /**
     * Equal when width, height and color format match and the buffers compare equal, which for
     * ByteBuffer means the same remaining bytes; reading from a buffer moves its position and so
     * can change the result.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DecodedYuvFrame)) {
            return false;
        }

        return Intrinsics.areEqual(this.buffer, ((DecodedYuvFrame) obj).buffer) && this.width == ((DecodedYuvFrame) obj).width && this.height == ((DecodedYuvFrame) obj).height && this.colorFormat == ((DecodedYuvFrame) obj).colorFormat;
    }

    /**
     * Combines the buffer's content hash with the three ints by multiplying by 31 at each step, so
     * the hash also shifts as the buffer is read.
     */
    @Override
    public final int hashCode() {
        int hash = buffer.hashCode();
        return Integer.hashCode(this.colorFormat) + ((hash * 31 + this.width) * 31 + this.height) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DecodedYuvFrame(buffer=");
        sb.append(this.buffer);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", colorFormat=");
        return sb.append(this.colorFormat).append(')').toString();
    }
}
