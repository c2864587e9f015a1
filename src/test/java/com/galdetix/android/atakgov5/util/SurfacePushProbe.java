/*
 * Gives tests a native-side frame count to assert pushes against.
 */
package com.galdetix.android.atakgov5.util;

/** Reads the frame count the native stand-in (stubs/native/surfacepush.c) keeps per handle. */
public final class SurfacePushProbe {
    public static native long frames(long handle);
}
