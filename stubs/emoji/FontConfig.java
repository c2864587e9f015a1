// Stand-in: androidx.emoji2 FontRequestEmojiCompatConfig under the name emoji.FontConfig; only
// its metadata loader (mMetadataLoader).
package emoji;

public final class FontConfig {
    public final FontMetadataLoader loader;

    public FontConfig(FontMetadataLoader loader) { this.loader = loader; }
}
