// Stand-in: kotlinx.coroutines.channels.BufferedChannel under the name
// lib.coroutines.channels.BufferedChannel; the same channel is read as V2.q_2 (p = trySend) and
// frames.FrameParser.
package lib.coroutines.channels;

public class BufferedChannel extends kotlinx.coroutines.channels.BufferedChannel implements V2.q_2, frames.FrameParser {
    public BufferedChannel(int capacity) { super(capacity, null); }

    @Override
    public final boolean p(Object element) { return offer(element); }
}
