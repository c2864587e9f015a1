/*
 * Drives SurfaceSink against Robolectric's AVC decoder shadow, which records the NAL type of each
 * input buffer. The sink is fed an SPS, a PPS, an IDR and two slices, then flushed. The expected
 * list shows the sink sending its stored SPS and PPS to the decoder again after the flush, so
 * decoding can go on without new parameter sets from the source.
 */
package video.decode;

import static org.junit.Assert.assertEquals;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class SurfaceSinkTest {

    @Test(timeout = 10000)
    public void feedsNalsIntoTheAvcDecoderAndResendsParameterSetsAfterAFlush() {
        List<Integer> decoded = new ArrayList<>();
        // Robolectric's codec: records the NAL type of each input buffer it is given.
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, (in, out) -> {
            // The same NAL-type extraction as in the preview test: 0x67 & 31 = 7.
            decoded.add(in.get(in.position() + 4) & 31);
            out.put(in);
        }));
        SurfaceSink sink = new SurfaceSink();
        sink.start(new Surface(new SurfaceTexture(0)), 64, 48);
        for (int type : new int[]{7, 8, 5, 1, 1}) sink.feed(new byte[]{0, 0, 0, 1, (byte) (0x60 | type), 1, 2, 3});
        sink.flush();
        sink.stop();
        // The decoder registration is removed before the assertion, so it is gone even when the
        // check fails.
        ShadowMediaCodec.clearCodecs();
        // The five fed units, then 7 and 8 sent again after the flush; the IDR is not sent again.
        assertEquals(List.of(7, 8, 5, 1, 1, 7, 8), decoded);
    }
}
