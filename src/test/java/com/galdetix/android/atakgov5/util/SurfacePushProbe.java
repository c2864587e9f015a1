package com.galdetix.android.atakgov5.util;

/** Reads the frame count the native stand-in (stubs/native/surfacepush.c) keeps per handle. */
final class SurfacePushProbe {
    static native long frames(long handle);
}
