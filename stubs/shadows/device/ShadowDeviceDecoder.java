// Stand-in: the device's H.264 decoder, as a Robolectric shadow of MediaCodec (registered in
// robolectric.properties). The host has no hardware decoder, so nothing is decoded: each queued
// unit gives one output buffer, and the output image is a plain YUV 4:2:0 frame of the output
// format's size in one solid colour. A decoder a test registers with addDecoder comes first.
package device;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaFormat;
import java.nio.ByteBuffer;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

@Implements(MediaCodec.class)
public class ShadowDeviceDecoder extends ShadowMediaCodec {
    /** Room for a unit of the link, an IDR included. */
    static final int INPUT_BUFFER_SIZE = 1 << 20;

    @Override
    @Implementation
    protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
        if (nameIsType && !encoder && MediaFormat.MIMETYPE_VIDEO_AVC.equals(name)) {
            Map<String, CodecConfig> decoders = ReflectionHelpers.getStaticField(ShadowMediaCodec.class, "decoders");
            // The unit is taken in whole and nothing is written: the frame is the output image.
            decoders.putIfAbsent(name, new CodecConfig(INPUT_BUFFER_SIZE, 0, (in, out) -> in.position(in.limit())));
        }
        super.__constructor__(name, nameIsType, encoder);
    }

    /** The one image this codec gives, made again only when the output size changes. */
    private SolidImage image;

    /** MediaCodec.getOutputImage's native half. */
    @Implementation
    protected Image getImage(boolean input, int index) {
        MediaFormat format = getOutputFormat();
        int width = format.getInteger(MediaFormat.KEY_WIDTH);
        int height = format.getInteger(MediaFormat.KEY_HEIGHT);
        if (image == null || image.width != width || image.height != height) image = new SolidImage(width, height);
        return image;
    }

    /** Semi-planar 4:2:0 as a decoder gives it: a Y plane, then U and V interleaved in one buffer. */
    static final class SolidImage extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;

        SolidImage(int width, int height) {
            this.width = width;
            this.height = height;
            ByteBuffer luma = ByteBuffer.allocateDirect(width * height);
            ByteBuffer chroma = ByteBuffer.allocateDirect(width * (height / 2));
            while (luma.hasRemaining()) luma.put((byte) 0x51);
            while (chroma.hasRemaining()) chroma.put((byte) 0x5A).put((byte) 0xF0);
            luma.clear();
            chroma.clear();
            planes = new Plane[]{new SolidPlane(luma, width, 1), new SolidPlane(chroma, width, 2), new SolidPlane(chroma.duplicate().position(1).slice(), width, 2)};
        }

        @Override public int getFormat() { return android.graphics.ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        /**
         * Always 0 here, whereas a codec's output Image carries its buffer's presentation time.
         */
        @Override public long getTimestamp() { return 0L; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        /**
         * Does nothing and the image stays usable, unlike a codec's Image, whose getPlanes throws
         * IllegalStateException after close.
         */
        @Override public void close() {}
    }

    static final class SolidPlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        SolidPlane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return pixelStride; }
        @Override public ByteBuffer getBuffer() { return buffer; }
    }
}
