package video.decode

import android.view.Surface
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicLong

/**
 * Manages perceived latency through bounded channel, packet drops,
 * and bounded queue capacity.
 *
 * Lifecycle: [start] once, then [enqueueNal] repeatedly while streaming.
 * [stop] cancels the job, stops the sink and drains the channel.
 *
 * - NAL enqueue (producer) — non-blocking [Channel.trySend] into a channel of
 *   256 NALs; a full queue either flushes the backlog or drops the NAL.
 * - Decoder drain (consumer) — dedicated coroutine feeding one NAL at a
 *   time to the sink.
 */
class VideoPipeline(
    internal val decoder: FrameSink,
    internal val logger: Logger,
    private val scope: CoroutineScope,
    /**
     * When true, a full queue is flushed and decoding waits for the next
     * key frame; otherwise the new NAL is dropped.
     */
    private val dropWhenFull: Boolean,
    /** Called after sustained drops to request an IDR keyframe from the encoder. */
    private val keyFrameRequester: (() -> Unit)? = null
) {

    private var job: Job? = null
    @Volatile internal var waitingForKeyFrame: Boolean = false
    internal val droppedNals = AtomicLong()

    /**
     * Set by the producer on overflow and consumed by the read loop, which flushes the decoder and
     * then waits for a key frame.
     */
    @Volatile internal var resetRequested: Boolean = false
    @Volatile private var consecutiveDrops: Int = 0

    private val queueCapacity: Int = 256
    internal val nalChannel: Channel<ByteArray> = Channel(queueCapacity)


    internal suspend fun logDropRates() {
        while (true) {
            delay(1000)
            // Reads and zeroes the counter once per second in one step, so each warning reports
            // the drops since the last tick.
            val drops = droppedNals.getAndSet(0)
            if (drops > 0) {
                logger.logWarning("Fpv-VideoPipeline",
                    "NAL drops/sec=$drops"
                )
            }

        }
    }


    /**
     * A successful send resets the run, so only uninterrupted full-queue drops count towards a key
     * frame request.
     */
    fun enqueueNal(data: ByteArray) {
        val result = nalChannel.trySend(data)
        if (result.isSuccess) {
            consecutiveDrops = 0
        } else if (dropWhenFull) {
            // Flush stale backlog and wait for the next keyframe
            resetRequested = true
            consecutiveDrops = 0
            // Empties every queued NAL and counts each one as dropped, which frees the channel for
            // the incoming NAL sent just below.
            while (nalChannel.tryReceive().isSuccess) {
                droppedNals.incrementAndGet()
            }
            droppedNals.incrementAndGet()
            nalChannel.trySend(data)
        } else {
            // Queue full: drop this NAL and request IDR if sustained
            droppedNals.incrementAndGet()
            consecutiveDrops++
            if (consecutiveDrops >= 5) {
                // After 5 drops in a row a key frame is requested; the counter then restarts, so
                // the next request needs 5 more drops.
                logger.logWarning("Fpv-VideoPipeline",
                    "Sustained drops ($consecutiveDrops) — requesting IDR"
                )
                keyFrameRequester?.invoke()
                consecutiveDrops = 0
            }
        }
    }

    /** Starts the sink and the read loop; a pipeline whose loop is still active is left as it is. */
    fun start(surface: Surface, width: Int, height: Int) {
        if (job?.isActive == true) return
        decoder.start(surface, width, height)
        waitingForKeyFrame = true
        job = scope.launch { nalReadLoop(this@VideoPipeline) }
    }

    fun stop() {
        job?.cancel()
        job = null
        decoder.stop()
        // The channel stays open; emptying it means a later enqueue starts with no stale backlog.
        while (nalChannel.tryReceive().isSuccess) { }
        logger.logDebug("Fpv-VideoPipeline", "Stopped")
    }
}
