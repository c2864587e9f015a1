// Stand-in: the code getter of SurfacePusher's R8-unboxed pixel-format enum under the name
// video.Messages (toCode).
package video;

public final class Messages {
    private Messages() {}

    /** Format code of formats.FormatTable entry 1..4: RGBA 8888, NV12, 8-bit luma, unsupported (-1). */
    public static int toCode(int entry) {
        return new int[]{android.graphics.PixelFormat.RGBA_8888, android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
                android.graphics.ImageFormat.Y8, -1}[entry - 1];
    }
}
