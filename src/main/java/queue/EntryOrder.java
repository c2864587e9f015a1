/*
 * Orders queued frames by their presentationNs timestamp, smallest first.
 */
package queue;

import java.util.Comparator;

import video.decode.PooledFrame;

/** Kind 7: decoded frames in presentation order. */
public final class EntryOrder implements Comparator<Object> {
    public final int kind;

    public EntryOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Long.compare avoids the overflow a subtraction cast to int could give; equal timestamps
        // compare as 0, and a non-PooledFrame argument throws ClassCastException.
        return Long.compare(((PooledFrame) a).presentationNs, ((PooledFrame) b).presentationNs);
    }
}
