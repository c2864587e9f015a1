/*
 * Decodes H.264 NAL units with a MediaCodec that has no output surface and renders each decoded
 * frame to a Surface through a SurfacePusher. start() stops any earlier session, sizes a buffer
 * pool for one YUV 4:2:0 frame, configures the codec and launches the fpv-push thread. feed()
 * passes NAL units to the decoder with pushFrame as the frame callback. pushFrame and stop share
 * the object lock, and stop hands the decoder and old pusher to a daemon teardown thread. flush()
 * empties the queue and resets timing without stopping.
 */
package video.decode;

import buffer.BufferPool;
import callbacks.Dispatch;
import queue.EntryOrder;
import push.PushLoop;
import app.util.Consumer;

import com.galdetix.android.atakgov5.util.SurfacePusher;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * H.264 sink that decodes into YUV frames and renders them to an output Surface
 * through a SurfacePusher.
 */
public final class SurfaceSink implements FrameSink {

    /** Target buffer depth in milliseconds. */
    public final long bufferMs = 80L;
    /**
     * The same 80 ms depth as bufferMs, in nanoseconds.
     */
    public final long bufferNanos = 80_000_000L;
    /**
     * These counters are reset to zero by start, stop and flush.
     */
    public int inputCount;
    public int outputCount;
    public int dropCount;
    /**
     * These timestamps are reset to 0 by start and flush.
     */
    public volatile long lastInputTime;
    public volatile long lastOutputTime;
    public volatile long lastFrameTime;
    public Thread pusherThread;
    public Surface surface;

    public volatile int width = 0;
    public volatile int height = 0;

    public final CodecFrameFeeder decoder = new CodecFrameFeeder(YuvLayout.NV12, new Dispatch(13, this));
    /**
     * The initial capacity is 35, but a PriorityBlockingQueue is unbounded and grows past it. stop
     * and flush drain it and return the buffers to the pool.
     */
    public final PriorityBlockingQueue<PooledFrame> frameQueue = new PriorityBlockingQueue<>(35, new EntryOrder(7));
    public BufferPool bufferPool;
    /**
     * 33,333,333 ns is one frame at 30 fps. pushFrame derives its measured rate from this value,
     * and start and flush restore it.
     */
    public volatile long frameIntervalNanos = 33_333_333L;
    /**
     * Gates both feed and pushFrame. It becomes true only at the end of start, after the codec
     * runs.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Per-second counters that are zeroed each time pushFrame logs its fps line.
     */
    public final AtomicLong framesPushed = new AtomicLong(0L);
    public final AtomicLong framesDropped = new AtomicLong(0L);
    public long lastFpsTime;

    public SurfacePusher pusher;
    /**
     * A value of 0 means no pusher exists. These fields record the frame size the current pusher
     * was built for.
     */
    public int pusherWidth;
    public int pusherHeight;

    @Override
    public void feed(byte[] nal) {


        // NAL units that arrive while not running are discarded, not queued.
        if (!running.get()) return;
        Surface surface = null;
        // Input is also discarded when the surface is missing or no longer valid, for example
        // after stop() clears it.
        if (this.surface == null) {
            surface = null;
        } else if (!this.surface.isValid()) {
            surface = null;
        } else {
            surface = this.surface;
        }
        if (surface == null) {
            return;
        }
        // Each decoded frame goes to pushFrame on whatever thread the decoder calls back from.
        Consumer callback = frame -> pushFrame(frame);
        decoder.feed(nal, callback);

    }

    @Override
    public synchronized void stop() {

        // getAndSet makes a second stop return at once. On a fresh sink, running is still false,
        // so the stop inside the first start does nothing.
        if (!running.getAndSet(false)) return;
        if (pusherThread != null) {
            pusherThread.interrupt();
        }
        // Returns queued buffers to the pool. A frame with a null buffer ends the drain, and any
        // frames behind it stay queued.
        if (bufferPool != null) {
            label1:
            {
                while (true) {
                    PooledFrame frame = frameQueue.poll();
                    if (frame == null) break label1;
                    ByteBuffer buffer = frame.buffer;
                    if (buffer == null) {
                        break;
                    }
                    bufferPool.recycle(buffer);
                }
            }
        }
        // The pusher is captured before the field is cleared. TeardownRunnable then gets the
        // decoder and the old pusher on a daemon thread, so stop() returns without waiting for
        // their release.
        var oldPusher = pusher;
        pusher = null;
        pusherWidth = 0;
        pusherHeight = 0;
        // With the pool gone, any frame pushFrame still sees is not recycled.
        bufferPool = null;
        Thread t = new Thread(new TeardownRunnable(this, decoder, oldPusher, 0), "fpv-push-teardown");
        t.setDaemon(true);
        t.start();
        pusherThread = null;
        inputCount = outputCount = dropCount = 0;
        this.surface = null;
        Log.d("Fpv-SurfacePusherSink", "stop() returned");
    }

    /**
     * Drops all queued frames, resets the timing state and flushes the decoder.
     */
    @Override
    public void flush() {
        if (bufferPool != null) {
            label1:
            while (true) {
                PooledFrame frame = frameQueue.poll();
                if (frame == null) break label1;
                ByteBuffer buffer = frame.buffer;
                if (buffer == null) {
                    break;
                }

                bufferPool.recycle(buffer);
            }
        }
        inputCount = outputCount = dropCount = 0;
        lastInputTime = lastOutputTime = lastFrameTime = 0;
        frameIntervalNanos = 33_333_333L;

        decoder.flush();
    }

    /** (Re)starts decoding into the given output surface. */
    @Override
    public void start(Surface surface, int width, int height) {
        try {
            // Tears down any running session before the new one is built.
            stop();
            this.surface = surface;
            // For 1280×720: Y = 921,600 bytes and chroma = 640×360×2 = 460,800 bytes, giving
            // 1,382,400 bytes, which is 1.5 bytes per pixel. Odd sizes round the chroma planes
            // down.
            int ySize = width * height;
            int chromaSize = (width / 2) * (height / 2) * 2;
            bufferPool = new BufferPool(ySize + chromaSize);
            inputCount = outputCount = dropCount = 0;
            this.width = width;
            this.height = height;
            lastInputTime = lastOutputTime = lastFrameTime = 0;
            frameIntervalNanos = 33_333_333L;
            decoder.release();
            MediaFormat format = MediaFormat.createVideoFormat("video/avc", width, height);
            format.setInteger("max-input-size", 7077888);
            format.setInteger("frame-rate", 30);
            format.setInteger("priority", 0);
            format.setInteger("profile", MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
            format.setInteger("level", MediaCodecInfo.CodecProfileLevel.AVCLevel3);
            format.setInteger("low-latency", 1);
            // Any error here is ignored, so the codec can still start without this key.
            try {
                format.setInteger("max-bframes", 0);
            } catch (Throwable ignored) {

            }
            MediaCodec codec = MediaCodec.createDecoderByType("video/avc");
            // With a null surface the codec returns frames in buffers, which are then rendered
            // through SurfacePusher. A codec that fails to configure or start is released.
            try {
                codec.configure(format, null, null, 0);
                codec.start();
            } catch (Throwable t) {
                codec.release();
                throw t;
            }
            // Puts the decoder into a fresh state: no SPS or PPS, an empty config queue and
            // timestamps from 0.
            decoder.setCodec(codec);
            decoder.setConfigured(true);
            decoder.setOutputDone(false);
            decoder.setSps(null);
            decoder.setPps(null);
            decoder.getConfigQueue().clear();
            decoder.setPresentationTimeUs(0L);
            Log.d("Fpv-H264YuvDecoder",
                    "Started " + width + "×" + height +
                            " layout=" + decoder.getLayout() +
                            " low-latency=true");

            // Set only after the codec has started. If anything above throws, running stays false
            // because stop() cleared it.
            running.set(true);
            lastFpsTime = System.nanoTime();
            // The push thread starts after running is true.
            Thread thread = new Thread(new PushLoop(7, this), "fpv-push");
            thread.setDaemon(true);
            thread.start();
            pusherThread = thread;
            Log.i("Fpv-SurfacePusherSink", "start " + width + "×" + height + " buffer=" + bufferMs + "ms");
        } catch (Throwable t) {
            // Rethrows checked exceptions such as the IOException from createDecoderByType
            // unchanged, even though start declares none.
            throw sneakyThrow(t);
        }

    }

    /**
     * Renders one frame through the SurfacePusher, recreating the pusher when the
     * frame size changes, and returns the frame's buffer to the pool.
     */
    public synchronized void pushFrame(PooledFrame frame) {
        // stop() takes the same lock, so it neither clears the pool nor hands the pusher to teardown
        // while a frame is pushed, and a frame pushed after it sees running false.
        BufferPool pool = bufferPool;

        Surface surface = null;
        if (this.surface == null) {
            surface = null;
        } else if (!this.surface.isValid()) {
            surface = null;
        } else {
            surface = this.surface;
        }

        // Frames that arrive with no valid surface or after stop are recycled and not counted in
        // framesPushed.
        if (surface == null || !running.get()) {
            if (pool != null) pool.recycle(frame.buffer);
            return;
        }

        // A pusher is built for the first frame and rebuilt when the size changes. For example, a
        // 1280×720 stream switching to 1920×1080 releases the old pusher and creates a new one.
        if (pusher == null || frame.width != pusherWidth || frame.height != pusherHeight) {
            if (pusher != null) {
                try {
                    // Calls release reflectively. Any error, including a missing method, is
                    // ignored.
                    Method method = SurfacePusher.class.getMethod("release", (Class[]) null);
                    if (method != null) {
                        method.invoke(this.pusher, (Object[]) null);
                    }
                } catch (Throwable ignored) {

                }
            }
            // The fields are cleared before the new pusher is built, so a failed build leaves no
            // pusher and the next frame tries again.
            pusher = null;
            pusherWidth = 0;
            pusherHeight = 0;
            Throwable error = null;
            try {
                pusher = new SurfacePusher(surface, frame.width, frame.height);
                pusherWidth = frame.width;
                pusherHeight = frame.height;
                Log.d("Fpv-SurfacePusherSink", "SurfacePusher created " + frame.width + "×" + frame.height);
            } catch (Throwable e) {
                error = e;
            }
            // On a failed build the frame is recycled and dropped without being counted.
            if (error != null) {
                Log.e("Fpv-SurfacePusherSink", "SurfacePusher init failed", error);
                if (pool != null) {
                    pool.recycle(frame.buffer);
                }
                return;
            }
        }

        Throwable error = null;
        try {
            SurfacePusher p = pusher ;
            if (p != null) {
                p.push(frame.colorFormat, frame.width, frame.height, frame.buffer);
            }
        } catch (Throwable e) {
            error = e;
        }
        // A failed push is only logged. The frame is still recycled and counted.
        if (error != null) Log.e("Fpv-SurfacePusherSink", "pushFrame failed", error);

        if (pool != null) pool.recycle(frame.buffer);
        framesPushed.incrementAndGet();

        long now = System.nanoTime();
        // Logs once per second. The measured rate is 1,000,000,000 divided by the interval, so
        // 33,333,333 ns gives 30 fps and 16,666,666 ns gives 60 fps. The check against zero avoids
        // dividing by zero.
        if (now - lastFpsTime >= 1_000_000_000L) {
            lastFpsTime = now;
            long pushed = framesPushed.getAndSet(0L);
            long dropped = framesDropped.getAndSet(0L);
            long measuredFps = frameIntervalNanos > 0 ? 1_000_000_000L / frameIntervalNanos : 0;
            Log.i("Fpv-SurfacePusherSink",
                    "fps=" + pushed +
                            " dropped=" + dropped +
                            " buffer=" + bufferMs + "ms" +
                            " queue=" + frameQueue.size() +
                            " measured=" + measuredFps + "fps" +
                            " period=" + (frameIntervalNanos / 1_000_000) + "ms");
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes through unchecked. The RuntimeException
        // return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
