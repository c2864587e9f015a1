// Stand-in: kotlinx Channel (cancel) under the name frames.FrameParser.
package frames;

import java.util.concurrent.CancellationException;

public interface FrameParser {
    void cancel(CancellationException cause);
}
