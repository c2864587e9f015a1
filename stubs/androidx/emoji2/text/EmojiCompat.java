// Stand-in for androidx.emoji2's EmojiCompat (served only as an AAR): its Config (mMetadataLoader),
// MetadataRepoLoader and MetadataRepoLoaderCallback.
package androidx.emoji2.text;

public final class EmojiCompat {
    private EmojiCompat() {}

    public interface MetadataRepoLoader {
        void load(MetadataRepoLoaderCallback loaderCallback);
    }

    public abstract static class MetadataRepoLoaderCallback {
        public abstract void onLoaded(Object metadataRepo);
        public abstract void onFailed(Throwable throwable);
    }

    public abstract static class Config {
        public final MetadataRepoLoader mMetadataLoader;

        /**
         * There is no null check here; androidx's Config rejects a null loader.
         */
        protected Config(MetadataRepoLoader metadataLoader) { this.mMetadataLoader = metadataLoader; }
    }
}
