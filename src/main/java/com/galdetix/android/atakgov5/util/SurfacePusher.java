/*
 * Feeds video frames to a native surface pusher. The constructor creates a native handle for a
 * surface. push resolves the caller's format code to a known format and submits the buffer's
 * remaining bytes, and finalize destroys the handle. An unknown code falls back to a format
 * guessed from the buffer size. The fallback logs share one timestamp, so together they emit at
 * most one line every five seconds.
 */
package com.galdetix.android.atakgov5.util;

import video.Messages;

import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;

import formats.FormatTable;

public final class SurfacePusher {
  public long nativeHandle;
  
  public SurfacePusher(Surface surface, int width, int height) {
    this.nativeHandle = SurfacePusher$Native.createHandle(surface, width, height);
  }
  
  public long lastLogMillis = 0L;
  
  public final void push(int format, int width, int height, ByteBuffer buffer) {
    int i, fmt = 0;
    for (i = 0; i < (FormatTable.list(4)).length; i++) {
      // Matches on the code each table entry maps to; fmt stays 0 when no entry matches.
      if (Messages.toCode((FormatTable.list(4))[i]) == format) {
        fmt = (FormatTable.list(4))[i];
        break;
      } 
    } 
    // Unknown format: guess it from the buffer size, logging at most every 5 seconds
    if (fmt == 0) {
      long now = System.currentTimeMillis();
      // A buffer of exactly width*height*3/2 bytes fits 4:2:0 subsampling, e.g. 1920x1080 gives
      // 2073600 + 1036800 = 3110400 bytes, which becomes format value 2, the one the log calls
      // NV12.
      if (format == 0 && buffer
        .remaining() == width * height + width * height / 2) {
        if (now > this.lastLogMillis + 5000L) {
          Log.d("surfacepusher", "YUV format not specified but looks like a form of YUV420 - treating as NV12 (buf size=" + buffer
              .remaining() + " frame size " + width + "x" + height + ")");
          this.lastLogMillis = now;
        } 
        fmt = 2;
      } else if (format == 0 && buffer.remaining() >= width * height) {
        if (now > this.lastLogMillis + 5000L) {
          Log.d("surfacepusher", "YUV format not specified but has at least one sample per pixel - treating as grayscale luminance only (buf size=" + buffer
              .remaining() + " frame size " + width + "x" + height + ")");
          this.lastLogMillis = now;
        } 
        fmt = 3;
      } 
      if (fmt == 0) {
        if (now > this.lastLogMillis + 5000L) {
          Log.d("surfacepusher", new StringBuilder("YUV format given by DJI SDK not specified or not supported (format= ").append(format).append(" buf size=").append(buffer.remaining()).append(" frame size ").append(width).append("x").append(height).append(")").toString());
          this.lastLogMillis = now;
        } 
        fmt = 4;
      } 
    } 
    // The submitted range starts at the buffer's position and spans its remaining bytes; push
    // itself does not move the position.
    SurfacePusher$Native.submitFrame(this.nativeHandle, Messages.toCode(fmt), buffer, buffer
        .position(), buffer.remaining());
  }
  
  @Override
  public final void finalize() throws Throwable {
    // Zeroing the handle after destroying it stops a second call from destroying it again.
    if (this.nativeHandle != 0L) {
      SurfacePusher$Native.destroyHandle(this.nativeHandle);
      this.nativeHandle = 0L;
    } 
    super.finalize();
  }
  
  static {
    // Loads the native library before any native method can run.
    System.loadLibrary("surfacepush");
  }
}
