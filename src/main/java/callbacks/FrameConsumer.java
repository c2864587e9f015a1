package callbacks;

import functions.Consumer;

/** The decoder's source of frame buffers: invoked with a frame's byte count, returns a buffer or null. */
public interface FrameConsumer extends Consumer {
}
