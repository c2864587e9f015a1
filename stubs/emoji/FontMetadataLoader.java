// Stand-in: androidx.emoji2 FontRequestEmojiCompatConfig.FontRequestMetadataLoader under the name
// emoji.FontMetadataLoader: fetches the emoji font from its provider on the executor and reports
// the fetched fonts or the failure to the callback.
package emoji;

import android.content.Context;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.Executor;

public final class FontMetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    public final Context context;
    public final FontRequest request;

    public FontMetadataLoader(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    public void load(MetadataRepoLoaderCallback callback) {
        Executor run;
        synchronized (lock) { run = executor; }
        run.execute(() -> {
            try {
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK || result.getFonts().length == 0) {
                    throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                }
                callback.onLoaded(result.getFonts()[0]);
            } catch (Throwable t) {
                callback.onFailed(t);
            }
        });
    }
}
