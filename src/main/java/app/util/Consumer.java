/*
 * Single-method callback; each call to accept hands over one PooledFrame.
 */
package app.util;

import video.decode.PooledFrame;

/** Receives each frame the decoder turns out. */
public interface Consumer {
    void accept(PooledFrame frame);
}
