// Stand-in: kotlinx.coroutines.channels.ChannelKt (Channel$default) under the name
// frames.FrameParsers; only a plain buffered capacity is called.
package frames;

import lib.coroutines.channels.BufferedChannel;

public final class FrameParsers {
    private FrameParsers() {}

    public static BufferedChannel create(int capacity, int onBufferOverflow, int mask) { return new BufferedChannel(capacity); }
}
