// Stand-in: androidx.emoji2 EmojiCompat.MetadataRepoLoaderCallback under the name
// emoji.MetadataRepoLoaderCallback.
package emoji;

public abstract class MetadataRepoLoaderCallback {
    public abstract void onLoaded(Object metadata);

    public abstract void onFailed(Throwable error);
}
