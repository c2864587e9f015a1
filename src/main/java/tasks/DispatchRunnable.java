/*
 * Holds the codec to shut down and runs stop, then release, in run(), so whoever schedules it
 * decides which thread does the shutdown.
 */
package tasks;

import android.media.MediaCodec;

import video.decode.CodecFrameFeeder;

/** Kind 2: stops and releases a codec off the caller's thread; failures are ignored. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final CodecFrameFeeder owner;
    public final MediaCodec codec;

    public DispatchRunnable(int kind, CodecFrameFeeder owner, MediaCodec codec) {
        this.kind = kind;
        this.owner = owner;
        this.codec = codec;
    }

    @Override
    public final void run() {
        try {
            codec.stop();
        } catch (Throwable ignored) {
        }
        // Separate try blocks mean release still runs when stop throws, for example an
        // IllegalStateException from a codec in the wrong state.
        try {
            codec.release();
        } catch (Throwable ignored) {
        }
    }
}
