/*
 * Exercises VideoPipeline's queue and key-frame gating with a recording sink. NALs queued before
 * start overflow the 256-entry queue. Once started, the pipeline must pass nothing to the sink
 * until an SPS followed by an IDR, and every later NAL in order. A second pipeline without resync
 * shows a full queue dropping new NALs and asking for a key frame through its callback on every
 * fifth drop. Both pipelines share one scope on Dispatchers.Default that is cancelled at the end.
 */
package video.decode;

import static org.junit.Assert.assertEquals;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPipelineTest {

    /** Records what the pipeline hands to its sink. */
    static final class RecordingSink implements FrameSink {
        /**
         * fed is guarded by the sink's lock: feed is synchronized because the pipeline calls it
         * from a Default-dispatcher thread while the test polls.
         */
        final List<Integer> fed = new ArrayList<>();
        int starts, flushes, stops;

        /**
         * Byte 5 is the number that nal() puts after the header, so fed records which NAL arrived,
         * not its type.
         */
        @Override public synchronized void feed(byte[] nal) { fed.add((int) nal[5]); }
        @Override public void stop() { stops++; }
        @Override public void start(Surface surface, int width, int height) { starts++; }
        @Override public void flush() { flushes++; }
    }

    /**
     * A logger that discards everything, so the pipeline can log without output.
     */
    static final logging.Logger LOG = new logging.Logger() {
        @Override public void logDebug(String tag, String msg) {}
        @Override public void logWarning(String tag, String msg) {}
        @Override public void logError(String tag, String msg, Throwable error) {}
    };

    /** Annex-B NAL of the given type whose sixth byte is its number. */
    static byte[] nal(int type, int number) {
        // 0x60 | type forms the header byte; for example, type 5 gives 0x65.
        return new byte[]{0, 0, 0, 1, (byte) (0x60 | type), (byte) number};
    }

    @Test(timeout = 10000)
    public void feedsInOrderAfterAKeyFrameAndFlushesOrDropsOnOverflow() throws Exception {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        RecordingSink sink = new RecordingSink();
        VideoPipeline pipeline = new VideoPipeline(sink, LOG, scope, true, null);
        // 300 NALs into a queue of 256: the 257th flushes the backlog, so 57..99 (as bytes) remain.
        for (int i = 0; i < 300; i++) pipeline.enqueueNal(nal(i == 280 ? 7 : i == 281 ? 5 : 1, i & 0x7F));
        Surface surface = new Surface(new SurfaceTexture(0));
        pipeline.start(surface, 1280, 720);
        // A second start on a running pipeline must be ignored.
        pipeline.start(surface, 1280, 720);
        // Waits up to about 2 s for the 20 expected NALs to reach the sink.
        for (int i = 0; i < 200; i++) {
            synchronized (sink) { if (sink.fed.size() >= 20) break; }
            Thread.sleep(10);
        }
        pipeline.stop();
        // Nothing before the SPS/IDR reaches the sink; after it every NAL goes in order.
        List<Integer> expected = new ArrayList<>();
        // 280 to 299 masked to 7 bits give 24 to 43, the numbers the sink must have seen, in
        // order.
        for (int i = 280; i < 300; i++) expected.add(i & 0x7F);
        assertEquals(expected, sink.fed);
        // Exactly one start, one flush and one stop reach the sink, so the repeated start adds
        // nothing.
        assertEquals(1, sink.starts);
        assertEquals(1, sink.flushes);
        assertEquals(1, sink.stops);

        // Without resync a full queue drops the new NAL and asks for a key frame every 5 drops.
        AtomicInteger idrRequests = new AtomicInteger();
        // resync is off, and the callback counts key-frame requests. This pipeline is never
        // started, so nothing drains its queue.
        VideoPipeline dropping = new VideoPipeline(new RecordingSink(), LOG, scope, false, () -> { idrRequests.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        // 266 NALs into a queue of 256 leave 10 dropped, and one request for every 5 drops gives
        // 2.
        for (int i = 0; i < 256 + 10; i++) dropping.enqueueNal(nal(1, 0));
        assertEquals(2, idrRequests.get());
        assertEquals(10L, dropping.getDroppedNals$fpv_bridge().get());
        // Cancelling the shared scope ends both pipelines' coroutines.
        CoroutineScopeKt.cancel(scope, null);
    }
}
