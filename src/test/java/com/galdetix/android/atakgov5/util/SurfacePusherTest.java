/*
 * Checks that SurfacePusher forwards a frame whose buffer fits its format and size, and refuses a
 * short one before it reaches native code, judged by SurfacePushProbe's count for the pusher's
 * handle.
 */
package com.galdetix.android.atakgov5.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.SurfaceTexture;
import android.media.MediaCodecInfo;
import android.view.Surface;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurfacePusherTest {

    @Test
    public void pushesFramesThatFitTheirFormatAndRejectsOthers() {
        SurfacePusher pusher = new SurfacePusher(new Surface(new SurfaceTexture(0)), 64, 48);
        int nv12 = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        // NV12 at 64x48 needs 64 * 48 * 3 / 2 = 4608 bytes: the luma plane plus half as much
        // chroma.
        pusher.push(nv12, 64, 48, ByteBuffer.allocateDirect(64 * 48 * 3 / 2));
        assertEquals(1, SurfacePushProbe.frames(pusher.nativeHandle));
        assertThrows(IllegalArgumentException.class, () -> pusher.push(nv12, 64, 48, ByteBuffer.allocateDirect(64 * 48)));
        // The count stays at 1, so the rejected frame never reached native code.
        assertEquals(1, SurfacePushProbe.frames(pusher.nativeHandle));
    }
}
