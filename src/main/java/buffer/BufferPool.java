/*
 * Keeps an unbounded lock-free queue of direct buffers that all have one capacity. acquire takes a
 * buffer from the queue or allocates a new one, and recycle puts one back.
 */
package buffer;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Reuses direct buffers of one frame's size. */
public final class BufferPool {
    public final int frameBytes;
    public final ConcurrentLinkedQueue<ByteBuffer> free = new ConcurrentLinkedQueue<>();

    public BufferPool(int frameBytes) {
        this.frameBytes = frameBytes;
    }

    public final ByteBuffer acquire() {
        ByteBuffer buffer = free.poll();
        // New buffers are made only when the queue is empty, so the total grows to the largest
        // number of buffers out at once.
        return buffer != null ? buffer : ByteBuffer.allocateDirect(frameBytes);
    }

    /** Buffers of another size are left to the garbage collector. */
    public final void recycle(ByteBuffer buffer) {
        if (buffer != null && buffer.capacity() == frameBytes) {
            // Clearing resets position and limit, so the next acquire gets a buffer ready to fill.
            // A null is ignored.
            buffer.clear();
            free.offer(buffer);
        }
    }
}
