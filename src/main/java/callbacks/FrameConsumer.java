package callbacks;

import kotlin.jvm.functions.Function1;

/** The decoder's source of frame buffers: invoked with a frame's byte count, returns a buffer or null. */
public interface FrameConsumer extends Function1<Object, Object> {
}
