/*
 * Decodes H.264 NAL units with the first software-only AVC decoder the device lists and renders
 * each decoded frame onto the Surface given to start. All four methods are synchronized on the
 * instance, and codec is null whenever no decoder runs, so feed and flush do nothing before start
 * or after stop. Calling start again tears down the running decoder first.
 */
package video;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import video.decode.FrameSink;

/**
 * H.264 sink that decodes with the platform's software-only AVC decoder and renders straight onto
 * the output Surface.
 */
public final class SoftwareDecoder implements FrameSink {
    public MediaCodec codec;
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public long presentationTimeUs;

    @Override
    public synchronized void start(Surface surface, int width, int height) {
        stop();
        String name = null;
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            // The name == null test keeps the first match in list order.
            if (name == null && !info.isEncoder() && info.isSoftwareOnly() && Arrays.asList(info.getSupportedTypes()).contains("video/avc")) {
                name = info.getName();
            }
        }
        if (name == null) {
            throw new IllegalStateException("No software H.264 decoder on this device");
        }
        try {
            MediaCodec c = MediaCodec.createByCodecName(name);
            c.configure(MediaFormat.createVideoFormat("video/avc", width, height), surface, null, 0);
            c.start();
            // codec is set only after configure and start succeed, so a failure leaves it null.
            codec = c;
            presentationTimeUs = 0L;
            Log.i("Fpv-SoftwareDecoder", "Started " + name + " " + width + "×" + height);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized void feed(byte[] nal) {
        MediaCodec c = codec;
        if (c == null) {
            return;
        }
        // Waits at most 5 ms for an input buffer; if none frees up, the NAL unit is dropped and
        // the timestamp does not advance.
        int in = c.dequeueInputBuffer(5000L);
        if (in >= 0) {
            ByteBuffer input = c.getInputBuffer(in);
            input.clear();
            input.put(nal);
            c.queueInputBuffer(in, 0, nal.length, presentationTimeUs, 0);
            // Steps of 33333 µs give a clock of about 30 frames per second, so the third unit
            // queued is stamped 66666.
            presentationTimeUs += 33333L;
        }
        int out;
        // Drains without waiting. Negative codes such as a format change are skipped, and each
        // ready buffer is released with render true so it is drawn to the Surface.
        while ((out = c.dequeueOutputBuffer(bufferInfo, 0L)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (out >= 0) {
                c.releaseOutputBuffer(out, true);
            }
        }
    }

    @Override
    public synchronized void flush() {
        if (codec != null) {
            codec.flush();
        }
    }

    @Override
    public synchronized void stop() {
        MediaCodec c = codec;
        codec = null;
        if (c != null) {
            c.stop();
            c.release();
        }
    }
}
