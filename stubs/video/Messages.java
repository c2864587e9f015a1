// Stand-in: an R8-outlined Kotlin string-template step under the name video.Messages (describe),
// merged with the code getter of SurfacePusher's R8-unboxed pixel-format enum (toCode).
package video;

public final class Messages {
    private Messages() {}

    public static StringBuilder describe(int value, String prefix, String suffix) { return new StringBuilder(prefix).append(value).append(suffix); }

    /** Format code of formats.FormatTable entry 1..4: RGBA 8888, NV12, 8-bit luma, unsupported (-1). */
    public static int toCode(int entry) {
        return new int[]{android.graphics.PixelFormat.RGBA_8888, android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
                android.graphics.ImageFormat.Y8, -1}[entry - 1];
    }
}
