/*
 * Queues NAL units into a MediaCodec decoder and, after each one, drains every decoded image that
 * is already available. Each image is copied into a buffer from bufferSource as I420, NV21 or NV12
 * and passed on as a PooledFrame. The codec and the configured flag are set from outside through
 * setCodec and setConfigured, and feed does nothing until both are set. SPS and PPS seen in the
 * stream are cached so flush can queue them again after emptying the codec. The copy helpers share
 * the scratch row array, and release clears all state before handing the codec to a daemon thread.
 */
package video.decode;

import android.media.Image;
import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import callbacks.FrameConsumer;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function1;
import tasks.DispatchRunnable;

public final class CodecFrameFeeder {

    /**
     * Called in feed with the byte size a frame needs, width*height*3/2; it must return a
     * ByteBuffer with at least that much room, and a null return skips that frame.
     */
    public final Function1 bufferSource;

    /**
     * Emptied by release and returned by getConfigQueue.
     */
    public final ArrayDeque pool;

    /**
     * Reused for every dequeueOutputBuffer call; feed reads the flags and presentation time of the
     * buffer just dequeued from it.
     */
    public final MediaCodec.BufferInfo bufferInfo;

    /**
     * Row buffer shared by the strided copy paths; it only grows, to the largest row stride met,
     * until release resets it to empty.
     */
    public byte[] scratch;

    /**
     * Last NAL of type 7 seen by feed; together with pps it is queued again after flush.
     */
    public byte[] sps;

    public byte[] pps;

    public boolean configured;

    public boolean outputDone;

    public MediaCodec codec;

    public ByteBuffer inputBuffer;

    /**
     * Timestamp for the next queued input; queueInput adds 33333 µs, about 30 buffers a second,
     * after each buffer, and flush resets it to 0.
     */
    public long presentationTimeUs;

    /**
     * Counts inputs discarded because no codec input buffer became free within 5 ms.
     */
    public long droppedFrames;

    public long lastTimestampUs;


    public final YuvLayout layout;

    public CodecFrameFeeder(YuvLayout layout, FrameConsumer bufferSource) {
        this.layout = layout;
        this.bufferSource = bufferSource;
        // The deque starts empty, with room for 128 elements up front.
        final int defaultPoolCapacity = 0x80;
        this.pool = new ArrayDeque(defaultPoolCapacity);
        // Empty at first, so the first strided copy allocates a row-sized array.
        this.scratch = new byte[0];
        this.bufferInfo = new MediaCodec.BufferInfo();
    }


    /**
     * Copies a plane whose samples sit one byte apart and writes exactly width*height bytes, in
     * one bulk put when rows are packed and otherwise row by row, skipping the stride padding.
     * Bytes the buffer lacks are written as 0x80. A 4x2 plane with rowStride 8 copies bytes 0-3
     * and 8-11.
     */
    public final void copyPlane(Image.Plane plane, int width, int height, ByteBuffer output) {
        // Works on a duplicate so the plane's own position and limit stay untouched.
        ByteBuffer plane_buffer = plane.getBuffer().duplicate();
        int rowStride = plane.getRowStride();

        int expected = width * height;

        {
            if (rowStride == width) {
                (plane_buffer).position(0);
                // Clamped to what the buffer holds; if it is one byte short of width*height, size
                // is one less and pad writes one filler byte.
                final int size = Math.min(expected, plane_buffer.remaining());
                (plane_buffer).limit(plane_buffer.position() + size);
                output.put(plane_buffer);
                // Fill whatever the plane is short of with neutral chroma.
                int pad = expected - size;
                for (int j = 0; j < pad; j++) {
                    output.put((byte) 0x80);
                }
            } else {
                // The scratch array must hold a whole row stride before rows are copied through
                // it.
                if (this.scratch.length < rowStride) {
                    this.scratch = new byte[rowStride];
                }
                for (int row = 0; row < height; row++) {
                    int rowStart = row * rowStride;
                    (plane_buffer).position(rowStart);
                    int take = Math.min(width, plane_buffer.remaining());
                    if (take > 0) {
                        plane_buffer.get(this.scratch, 0, take);
                        output.put(this.scratch, 0, take);
                    }
                    // Rows the buffer cuts short are filled up to width, so each row adds exactly
                    // width bytes.
                    int pad = width - take;
                    for (int j = 0; j < pad; j++) {
                        output.put((byte) 0x80);
                    }
                }
            }
        }
    }

    /**
     * Writes I420: full Y, then U and V at half width and height. For 640x480 that is 307200 +
     * 76800 + 76800 = 460800 bytes, the width*height*3/2 that feed requests; odd sizes round the
     * chroma down and write fewer bytes.
     */
    public final void copyYuv420(Image image, ByteBuffer output) {
        Image.Plane plane0 = image.getPlanes()[0];
        copyPlanePixels(plane0, image.getWidth(), image.getHeight(), output);

        Image.Plane plane1 = image.getPlanes()[1];
        copyPlanePixels(plane1, image.getWidth() / 2, image.getHeight() / 2, output);

        Image.Plane plane2 = image.getPlanes()[2];
        copyPlanePixels(plane2, image.getWidth() / 2, image.getHeight() / 2, output);
    }

    /**
     * Writes Y, then chroma as U,V pairs. When both chroma planes have pixel stride 2, the U
     * plane's buffer is read as width bytes per row for height/2 rows, taking width/2 U,V pairs
     * straight from that buffer; otherwise interleaveChroma builds the pairs.
     */
    public final void copyNv12(Image img, ByteBuffer dst) {
        Image.Plane planeY = img.getPlanes()[0];
        copyPlanePixels(planeY, img.getWidth(), img.getHeight(), dst);

        Image.Plane planeU = img.getPlanes()[1];
        Image.Plane planeV = img.getPlanes()[2];
        if (planeU.getPixelStride() == 2 && planeV.getPixelStride() == 2) {
            // Chroma is already interleaved; copy it as one plane.
            int bytesPerRow = img.getWidth();
            this.copyPlane(planeU, bytesPerRow, img.getHeight() / 2, dst);
        } else {
            interleaveChroma(img, dst, true);
        }
    }

    /**
     * Same as copyNv12, but it reads the V plane's buffer or builds V,U pairs, so chroma comes out
     * V first.
     */
    public final void copyNv21(Image img, ByteBuffer dst) {
        Image.Plane planeY = img.getPlanes()[0];
        copyPlanePixels(planeY, img.getWidth(), img.getHeight(), dst);

        Image.Plane planeU = img.getPlanes()[1];
        Image.Plane planeV = img.getPlanes()[2];
        if (planeU.getPixelStride() == 2 && planeV.getPixelStride() == 2) {
            // Chroma is already interleaved; copy it as one plane.
            int bytesPerRow = img.getWidth();
            this.copyPlane(planeV, bytesPerRow, img.getHeight() / 2, dst);
        } else {
            interleaveChroma(img, dst, false);
        }
    }

    /**
     * Copies width samples per row for height rows, taking every pixelStride-th byte. Packed
     * planes with pixel stride 1 go out in one bulk put, and other rows go through scratch. Unlike
     * copyPlane it pads nothing, so rows or bytes the buffer lacks make the output shorter than
     * width*height.
     */
    public final void copyPlanePixels(Image.Plane plane, int width, int height, ByteBuffer output) {
        ByteBuffer buffer = plane.getBuffer().duplicate();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        if (pixelStride == 1 && rowStride == width) {
            buffer.position(0);

            int byteCount = Math.min(width * height, buffer.remaining());
            buffer.limit(buffer.position() + byteCount);
            output.put(buffer);
            return;
        }
        if (this.scratch.length < rowStride) {
            this.scratch = new byte[rowStride];
        }
        for (int row = 0; row < height; ++row) {
            int rowStart = row * rowStride;
            // Stops at the first row that starts past the end of the buffer.
            if (rowStart >= buffer.capacity()) break;
            buffer.position(rowStart);
            if (pixelStride == 1) {
                int copy = Math.min(width, buffer.remaining());
                if (copy <= 0) continue;
                buffer.get(this.scratch, 0, copy);
                output.put(this.scratch, 0, copy);
                continue;
            }
            // Reads the whole stride, or what is left in the last row, then picks samples at 0,
            // pixelStride, 2*pixelStride; with stride 2 and width 4 that is scratch[0], [2], [4]
            // and [6].
            int readable = Math.min(rowStride, buffer.remaining());
            buffer.get(this.scratch, 0, readable);
            int index = 0;
            int written = 0;
            while (written < width && index < readable) {
                output.put(this.scratch[index]);
                index += pixelStride;
                ++written;
            }
        }
    }

    /**
     * Builds interleaved chroma from separate U and V planes of any pixel stride. Each chroma row
     * is read into its own array and width/2 pairs are written, U first when nv12 is true and V
     * first otherwise, so for an even width each row adds img.getWidth() bytes.
     */
    public final void interleaveChroma(Image img, ByteBuffer dst, boolean nv12) {
        Image.Plane planeU = img.getPlanes()[1];
        Image.Plane planeV = img.getPlanes()[2];

        ByteBuffer bufferU = planeU.getBuffer().duplicate();
        ByteBuffer bufferV = planeV.getBuffer().duplicate();

        int rowStrideU = planeU.getRowStride();
        int rowStrideV = planeV.getRowStride();
        int pixelStrideU = planeU.getPixelStride();
        int pixelStrideV = planeV.getPixelStride();

        int chromaWidth = img.getWidth() / 2;
        int chromaHeight = img.getHeight() / 2;

        // Resize scratch if needed
        int maxRowStride = Math.max(rowStrideU, rowStrideV);
        if (scratch.length < maxRowStride) {
            scratch = new byte[maxRowStride];
        }

        // New row arrays on each call, each the size of its plane's row stride.
        byte[] uRow = new byte[rowStrideU];
        byte[] vRow = new byte[rowStrideV];

        for (int row = 0; row < chromaHeight; row++) {
            bufferU.position(row * rowStrideU);
            bufferV.position(row * rowStrideV);
            // The last row can be shorter than the stride, so the count is clamped to what
            // remains.
            int uCount = Math.min(rowStrideU, bufferU.remaining());
            int vCount = Math.min(rowStrideV, bufferV.remaining());

            int uOffset = 0;
            int vOffset = 0;

            bufferU.get(uRow, uOffset, uCount);
            bufferV.get(vRow, vOffset, vCount);

            // Interleave, respecting pixelStride
            for (int col = 0; col < chromaWidth; col++) {
                // Column col sits col*pixelStride bytes into the row; with stride 2, column 3 is
                // at byte 6.
                byte u = uRow[col * pixelStrideU];
                byte v = vRow[col * pixelStrideV];

                if (nv12) {
                    // NV12: U then V
                    dst.put(u);
                    dst.put(v);
                } else {
                    // NV21: V then U
                    dst.put(v);
                    dst.put(u);
                }
            }
        }
    }

    /**
     * Keeps the latest SPS and PPS, queues the NAL into the codec and hands every decoded frame,
     * copied per layout into a buffer from bufferSource, to onFrame.
     */
    public final void feed(byte[] nal, app.util.Consumer onFrame) {
        MediaCodec codec = this.codec;
        if (codec == null || !configured) {
            return;
        }
        // Skips the start code: a third byte of 1 means a 3-byte code, otherwise 4 bytes are
        // assumed. For {0,0,1,0x67,...}, start is 3 and 0x67 & 31 gives type 7, which is kept as
        // sps.
        int start = nal.length > 3 && nal[2] == 1 ? 3 : 4;
        // -1 when the NAL ends before its header byte, so nothing is cached.
        int nalType = nal.length > start ? nal[start] & 31 : -1;
        if (nalType == 7) {
            sps = nal;
        } else if (nalType == 8) {
            pps = nal;
        }
        // The NAL is queued whole, start code included, before any output is drained.
        queueInput(codec, nal);
        int index;
        // A zero timeout makes dequeue return at once, so the loop drains only what is already
        // decoded and ends on INFO_TRY_AGAIN_LATER.
        while ((index = codec.dequeueOutputBuffer(bufferInfo, 0L)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (index < 0) {
                // Output format or buffers changed; dequeue again.
                continue;
            }
            // End of stream only sets outputDone; this buffer is still copied and released, and
            // the loop keeps going.
            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                outputDone = true;
            }
            Image image = codec.getOutputImage(index);
            if (image != null) {
                // For 1280x720 the request is 1382400 bytes.
                ByteBuffer frameBuffer = (ByteBuffer) bufferSource.invoke(image.getWidth() * image.getHeight() * 3 / 2);
                if (frameBuffer != null) {
                    if (layout == YuvLayout.I420) {
                        copyYuv420(image, frameBuffer);
                    } else if (layout == YuvLayout.NV21) {
                        copyNv21(image, frameBuffer);
                    } else {
                        copyNv12(image, frameBuffer);
                    }
                    ((Buffer) frameBuffer).flip();
                    // Presentation time goes from microseconds to nanoseconds; the constructor
                    // takes time, width, buffer, height and format in that order.
                    onFrame.accept(new PooledFrame(bufferInfo.presentationTimeUs * 1000L, image.getWidth(), frameBuffer, image.getHeight(), layout.colorFormat));
                }
                // The image is closed once its bytes are copied and before its output buffer is
                // released.
                image.close();
            }
            // false returns the buffer to the codec without rendering it to a surface.
            codec.releaseOutputBuffer(index, false);
        }
    }

    /** Drops what the codec holds; the cached SPS and PPS go in again so decoding can resume. */
    public final void flush() {
        MediaCodec codec = this.codec;
        if (codec == null) {
            return;
        }
        codec.flush();
        // Timestamps restart at 0; with SPS and PPS queued again, the next NAL is stamped 66666
        // µs.
        presentationTimeUs = 0L;
        // Nothing is queued again unless both were cached; SPS goes in before PPS.
        if (sps != null && pps != null) {
            queueInput(codec, sps);
            queueInput(codec, pps);
        }
    }

    public final void setCodec(MediaCodec codec) {
        this.codec = codec;
    }

    public final void setConfigured(boolean configured) {
        this.configured = configured;
    }

    public final void setOutputDone(boolean outputDone) {
        this.outputDone = outputDone;
    }

    public final void setSps(byte[] sps) {
        this.sps = sps;
    }

    public final void setPps(byte[] pps) {
        this.pps = pps;
    }

    public final void setPresentationTimeUs(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    public final ArrayDeque getConfigQueue() {
        return pool;
    }

    public final YuvLayout getLayout() {
        return layout;
    }

    /**
     * Waits up to 5000 µs for a free input buffer, and if none comes the data is dropped and
     * counted. Every queued buffer, parameter sets included, gets the current timestamp and
     * advances it by 33333.
     */
    public final void queueInput(MediaCodec codec, byte[] data) {
        int buf;
        if ((buf = codec.dequeueInputBuffer(5000L)) < 0) {
            droppedFrames++;
            return;
        }
        ByteBuffer input = codec.getInputBuffer(buf);
        if (input != null) {
            ((Buffer) input).clear();
            input.put(data);
        }
        codec.queueInputBuffer(buf, 0, data.length, presentationTimeUs, 0);
        presentationTimeUs += 33333L;
    }

    /**
     * Resets all state first, so feed and flush find no codec and return early. It then hands the
     * codec to DispatchRunnable with kind 2 on a daemon thread named fpv-codec-release, which does
     * not keep the process alive.
     */
    public final void release() {
        this.configured = false;
        this.outputDone = false;
        this.sps = null;
        this.pps = null;
        this.pool.clear();
        this.inputBuffer = null;
        this.scratch = new byte[0];
        // Captured before the field is cleared so the thread still gets the codec.
        MediaCodec codecToRelease = codec;
        this.codec = null;
        if (codecToRelease == null) {
            return;
        }
        Thread drainThread = new Thread(new DispatchRunnable(2, this, codecToRelease), "fpv-codec-release");
        drainThread.setDaemon(true);
        drainThread.start();
    }
}
