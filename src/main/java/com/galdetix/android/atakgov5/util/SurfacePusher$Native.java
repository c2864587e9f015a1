/*
 * Static wrappers over three native calls: create returns an opaque handle for a surface and a
 * frame size, pushFrame sends a byte range of a buffer to that handle, and destroy releases it.
 * These natives come from the library that SurfacePusher loads in its static initializer.
 */
package com.galdetix.android.atakgov5.util;

import java.nio.ByteBuffer;

abstract class SurfacePusher$Native {
  public static long createHandle(Object inputSurface, int width, int height) {
    return create(inputSurface, width, height);
  }
  
  public static void destroyHandle(long handle) {
    destroy(handle);
  }
  
  public static void submitFrame(long handle, int format, ByteBuffer buffer, int offset, int length) {
    pushFrame(handle, format, buffer, offset, length);
  }
  
  private static native long create(Object surface, int width, int height);
  
  private static native void destroy(long handle);
  
  private static native void pushFrame(long handle, int format, ByteBuffer buffer, int offset, int length);
}
