/*
 * Runs one of two background jobs chosen by kind. Kind 0 releases the CodecFrameFeeder held in
 * payload, calls release on the SurfacePusher in extra through reflection, and logs that teardown
 * finished. Errors in either step are wrapped and dropped, so the next step still runs. Any other
 * kind loads EmojiCompat font metadata on the executor in extra and reports failures to the
 * callback in payload.
 */
package video.decode;

import kotlin.ResultKt;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.LoadCallback;

public final class TeardownRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    /**
     * Kind 0 reads payload and extra; any other kind reads all three of owner, payload and extra.
     */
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
            case 0: {
                CodecFrameFeeder decoder = (CodecFrameFeeder) this.payload;
                try {
                    decoder.release();
                } catch (Throwable thr) {
                    // createFailure only wraps the throwable and the result is discarded, so a
                    // failed release still lets the pusher be released.
                    ResultKt.createFailure(thr);
                }
                com.galdetix.android.atakgov5.util.SurfacePusher pusher =
                        (com.galdetix.android.atakgov5.util.SurfacePusher) extra;
                // A null extra skips the pusher step.
                if (pusher != null) {
                    try {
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
            default: {
                EmojiCompatInitializer.BackgroundDefaultLoader initializer = (EmojiCompatInitializer.BackgroundDefaultLoader) this.owner;
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) this.payload;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;

                try {
                    // create returns null when no font provider is found; that case becomes an
                    // exception so the catch below reports it like any other failure.
                    FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(initializer.mContext);
                    if (config != null) {
                        FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader = (FontRequestEmojiCompatConfig.FontRequestMetadataLoader) config.mMetadataLoader;
                        // Hand the loader our executor before it starts loading.
                        synchronized (loader.mLock) {
                            loader.mExecutor = executor;
                        }

                        // Loading starts only after the executor is set; LoadCallback pairs the
                        // caller's callback with that executor.
                        config.mMetadataLoader.load(new LoadCallback(callback, executor));
                    } else {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }

                } catch (Throwable thr) {
                    // On any failure the callback is told and the executor is shut down; a load
                    // that starts without throwing leaves both alone here.
                    callback.onFailed(thr);
                    executor.shutdown();
                }
                return;
            }
        }
    }

}
