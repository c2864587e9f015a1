// Stand-in for the callback androidx.emoji2's BackgroundDefaultLoader.doLoad hands to the loader (an
// anonymous class, so it has no name of its own): passes the result on, then shuts the loading
// executor down.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoadCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    public final EmojiCompat.MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public LoadCallback(EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object metadata) {
        try { callback.onLoaded(metadata); } finally { executor.shutdown(); }
    }

    @Override
    public void onFailed(Throwable error) {
        try { callback.onFailed(error); } finally { executor.shutdown(); }
    }
}
