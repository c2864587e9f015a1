/*
 * Supplies frame buffers to the decoder from the sink's BufferPool, checking each against the byte
 * count it is invoked with.
 */
package callbacks;

import buffer.BufferPool;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Lambda;

import video.decode.SurfaceSink;

/** Kind 13: a buffer for one decoded frame from the sink's pool, or null once the sink has stopped. */
public final class Dispatch extends Lambda<Object> implements FrameConsumer {
    public final int kind;
    public final SurfaceSink sink;

    public Dispatch(int kind, SurfaceSink sink) {
        super(1);
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public final Object invoke(Object frameBytes) {
        BufferPool pool = sink.bufferPool;
        if (pool == null) {
            return null;
        }
        ByteBuffer buffer = pool.acquire();
        // A frame larger than the size the pool was made for gets its own buffer.
        return buffer.capacity() >= (Integer) frameBytes ? buffer : ByteBuffer.allocateDirect((Integer) frameBytes);
    }
}
