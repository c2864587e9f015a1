package video.decode;

import kotlin.ResultKt;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

import emoji.FontConfig;
import emoji.FontMetadataLoader;
import emoji.LoadCallback;
import emoji.MetadataRepoLoaderCallback;
import fontconfig.DefaultConfigFactory;
import startup.EmojiInitializer;

/**
 * kind 0 tears down a decoder and surface pusher; every other value runs emoji font setup, reading
 * owner, payload and extra as different types.
 */
public final class TeardownRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    public TeardownRunnable(
            Object owner,
            Object payload,
            Object extra,
            int kind
    ) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            // A failing decoder release is caught so the pusher is still released; the log line
            // runs whatever either step throws.
            case 0: {
                CodecFrameFeeder decoder = (CodecFrameFeeder) this.payload;
                try {
                    decoder.release();
                } catch (Throwable thr) {
                    ResultKt.createFailure(thr);
                }
                com.galdetix.android.atakgov5.util.SurfacePusher pusher =
                        (com.galdetix.android.atakgov5.util.SurfacePusher) extra;
                if (pusher != null) {
                    try {
                        // A missing release method throws here and is caught like any other
                        // failure.
                        Method method =
                                com.galdetix.android.atakgov5.util.SurfacePusher.class.getMethod(
                                        "release",
                                        new Class[0]
                                );
                        if (method != null) method.invoke(pusher, new Object[0]);
                    } catch (Throwable thr) {
                        ResultKt.createFailure(thr);
                    }
                }
                Log.d("Fpv-SurfacePusherSink", "async teardown complete");
                return;
            }
            // Any failure, including a missing font config, goes to the callback and shuts the
            // executor down; on success the executor is not shut down here.
            default: {
                EmojiInitializer initializer = (EmojiInitializer) this.owner;
                MetadataRepoLoaderCallback callback = (MetadataRepoLoaderCallback) this.payload;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;

                try {
                    FontConfig config = DefaultConfigFactory.create((Context) initializer.context);
                    if (config != null) {
                        FontMetadataLoader loader = (FontMetadataLoader) config.loader;
                        // Hand the loader our executor before it starts loading.
                        synchronized (loader.lock) {
                            loader.executor = executor;
                        }

                        config.loader.load(new LoadCallback(callback, executor));
                    } else {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }

                } catch (Throwable thr) {
                    callback.onFailed(thr);
                    executor.shutdown();
                }
                return;
            }
        }
    }

}
