// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig and its FontRequestMetadataLoader, which
// fetches the emoji font from its provider on the executor and reports the fetched fonts or the
// failure to the callback.
package androidx.emoji2.text;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;
import java.util.concurrent.Executor;

public final class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    public FontRequestEmojiCompatConfig(Context context, FontRequest request) { super(new FontRequestMetadataLoader(context, request)); }

    public static final class FontRequestMetadataLoader implements EmojiCompat.MetadataRepoLoader {
        public final Object mLock = new Object();
        public Executor mExecutor;
        public final Context mContext;
        public final FontRequest mRequest;

        public FontRequestMetadataLoader(Context context, FontRequest request) {
            this.mContext = context;
            this.mRequest = request;
        }

        @Override
        public void load(EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
            Executor run;
            // This runs on mExecutor exactly as set, whereas androidx makes its own background
            // executor when none was set.
            synchronized (mLock) { run = mExecutor; }
            run.execute(() -> {
                try {
                    FontsContract.FontFamilyResult result = FontsContract.fetchFonts(mContext, null, mRequest);
                    if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK || result.getFonts().length == 0) {
                        throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                    }
                    // The first font's FontInfo is passed on as it is, whereas androidx loads that
                    // font file into a MetadataRepo and passes that.
                    loaderCallback.onLoaded(result.getFonts()[0]);
                } catch (Throwable t) {
                    loaderCallback.onFailed(t);
                }
            });
        }
    }
}
