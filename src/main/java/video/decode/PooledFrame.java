/*
 * Immutable frame handed to feed's consumer: a flipped YUV buffer, its size, its color format and
 * its presentation time in nanoseconds.
 */
package video.decode;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class PooledFrame {

    public final ByteBuffer buffer;

    public final int width;

    public final int height;

    public final int colorFormat;

    public final long presentationNs;

    /**
     * Argument order differs from field order: time, width, buffer, height, format. Swapping width
     * and height still compiles, since both are int.
     */
    public PooledFrame(long presentationNs, int width, ByteBuffer buffer, int height, int colorFormat) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.colorFormat = colorFormat;
        this.presentationNs = presentationNs;
    }

    /**
     * Compares all five fields, the buffer by its remaining bytes, so two frames with equal pixels
     * at equal positions are equal even when they hold different buffers.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PooledFrame)) {
            return false;
        }

        return Intrinsics.areEqual(this.buffer, ((PooledFrame) obj).buffer) && this.width == ((PooledFrame) obj).width && this.height == ((PooledFrame) obj).height && this.colorFormat == ((PooledFrame) obj).colorFormat && this.presentationNs == ((PooledFrame) obj).presentationNs;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.presentationNs) + (((this.buffer.hashCode() * 31 + this.width) * 31 + this.height) * 31 + this.colorFormat) * 31;
    }

    @Override
    public final String toString() {
        return "PooledFrame(buffer=" + this.buffer + ", width=" + this.width + ", height=" + this.height + ", colorFormat=" + this.colorFormat + ", presentationNs=" + this.presentationNs + ")";
    }
}
