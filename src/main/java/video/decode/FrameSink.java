/*
 * Contract for a video sink that is started on a Surface, fed NAL units, flushed and stopped.
 */
package video.decode;

import android.view.Surface;

public interface FrameSink {
    void feed(byte[] nal);

    void stop();

    void start(Surface surface, int width, int height);

    void flush();
}
