package video.decode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Extension function for CoroutineScope.
 * Reads NALs from the pipeline channel and feeds them to the decoder,
 * waiting for a key frame after a reset.
 */
internal suspend fun CoroutineScope.nalReadLoop(pipeline: VideoPipeline) {
    // The drop-rate logger is a child of this scope and is cancelled with it.
    launch { pipeline.logDropRates() }
    for (nal in pipeline.nalChannel) {
        // The reset is handled on the consumer side, so the flush never races a feed; a failing
        // flush is ignored.
        if (pipeline.resetRequested) {
            pipeline.resetRequested = false
            pipeline.waitingForKeyFrame = true
            runCatching { pipeline.decoder.flush() }
        }

        // Extract NAL type (works for both 00 00 01 and 00 00 00 01 start codes)
        var nalType = -1
        var i = 0
        // Scans for the first start code; `i + 4 < nal.size` keeps `nal[i + 4]` in range. Example:
        // 00 00 00 01 65 gives 0x65 and 0x1F = 5, an IDR slice.
        while (i + 4 < nal.size) {
            if (nal[i] == 0.toByte() && nal[i + 1] == 0.toByte()) {
                if (nal[i + 2] == 1.toByte()) {
                    // The low 5 bits of the H.264 NAL header byte are the unit type.
                    nalType = nal[i + 3].toInt() and 0x1F
                    break
                } else if (nal[i + 2] == 0.toByte() && nal[i + 3] == 1.toByte()) {
                    nalType = nal[i + 4].toInt() and 0x1F
                    break
                }
            }
            i += 1
        }

        // Wait for key frame before feeding anything
        var shouldFeed = true
        if (pipeline.waitingForKeyFrame) {
            when (nalType) {
                5 -> pipeline.waitingForKeyFrame = false // IDR found — start decoding
                7, 8 -> {} // SPS / PPS — always keep (needed to init decoder)
                else -> {
                    pipeline.droppedNals.incrementAndGet()
                    shouldFeed = false
                }
            }
        }

        if (shouldFeed) {
            kotlin.runCatching { pipeline.decoder.feed(nal) }
                .onFailure { pipeline.logger.logError("Fpv-VideoPipeline", "sink.onNal crashed",
                    it) }
        }
    }
}
