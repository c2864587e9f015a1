package video.decode;

import android.media.MediaCodecInfo;

public enum YuvLayout {
    /** Planar:  Y  Y  Y  Y  U  U  V  V */
    I420(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar),

    /** Semi-Planar (NV12): Y  Y  Y  Y  U  V  U  V */
    NV12(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar),
    /** Semi-Planar SWAPPED (NV21): Y  Y  Y  Y  V  U  V  U */
    NV21(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
    public final int colorFormat;

    YuvLayout(int colorFormat) {
        this.colorFormat = colorFormat;
    }

}
