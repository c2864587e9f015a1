// Stand-in: the callback androidx.emoji2 BackgroundDefaultLoader.doLoad hands to the loader, under
// the name emoji.LoadCallback: passes the result on, then shuts the loading executor down.
package emoji;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoadCallback extends MetadataRepoLoaderCallback {
    public final MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public LoadCallback(MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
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
