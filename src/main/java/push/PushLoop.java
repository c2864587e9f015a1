/*
 * Drains the sink's frameQueue on a dedicated thread, handing each frame to the same sink's
 * pushFrame.
 */
package push;

import video.decode.SurfaceSink;

/** Kind 7: the push thread; renders queued frames in presentation order until interrupted. */
public final class PushLoop implements Runnable {
    public final int kind;
    public final SurfaceSink sink;

    public PushLoop(int kind, SurfaceSink sink) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public final void run() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                // take() blocks on an empty queue; an interrupt there ends run() through the
                // catch, and one during pushFrame ends it through the loop check.
                sink.pushFrame(sink.frameQueue.take());
            }
        } catch (InterruptedException e) {
            // stop() interrupts the thread
        }
    }
}
