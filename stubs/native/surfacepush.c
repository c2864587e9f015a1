/* Stand-in for libsurfacepush.so, the native half of SurfacePusher$Native: a handle per Surface that
 * accepts frames whose length fits their format and size and counts them. It draws nothing.
 * SurfacePushProbe.frames(handle) reads the count. */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

typedef struct { jint width, height; jlong frames; } Pusher;

JNIEXPORT jlong JNICALL Java_com_galdetix_android_atakgov5_util_SurfacePusher_00024Native_create(JNIEnv *env, jclass cls, jobject surface, jint width, jint height) {
    Pusher *p = calloc(1, sizeof(Pusher));
    p->width = width;
    p->height = height;
    return (jlong) (intptr_t) p;
}

JNIEXPORT void JNICALL Java_com_galdetix_android_atakgov5_util_SurfacePusher_00024Native_destroy(JNIEnv *env, jclass cls, jlong handle) {
    free((Pusher *) (intptr_t) handle);
}

/* Bytes a frame of this format code needs: RGBA_8888 (1) 4 per pixel, NV12 (21) 1.5, Y8 1; else none fits. */
static jlong frameBytes(jint format, jlong pixels) {
    switch (format) {
    case 1: return pixels * 4;
    case 21: return pixels * 3 / 2;
    case 0x20203859: return pixels;
    default: return -1;
    }
}

JNIEXPORT void JNICALL Java_com_galdetix_android_atakgov5_util_SurfacePusher_00024Native_pushFrame(JNIEnv *env, jclass cls, jlong handle, jint format, jobject buffer, jint offset, jint length) {
    Pusher *p = (Pusher *) (intptr_t) handle;
    jlong need = frameBytes(format, (jlong) p->width * p->height);
    jlong capacity = (*env)->GetDirectBufferCapacity(env, buffer);
    if (need < 0 || length < need || capacity < (jlong) offset + length) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), "frame does not fit its format and size");
        return;
    }
    p->frames++;
}

JNIEXPORT jlong JNICALL Java_com_galdetix_android_atakgov5_util_SurfacePushProbe_frames(JNIEnv *env, jclass cls, jlong handle) {
    return ((Pusher *) (intptr_t) handle)->frames;
}
