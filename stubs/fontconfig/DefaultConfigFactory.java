// Stand-in: androidx.emoji2 DefaultEmojiCompatConfig.create under the name
// fontconfig.DefaultConfigFactory: finds a system content provider for the emoji font intent and
// makes a font config for it, or returns null when the device has none.
package fontconfig;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.FontRequest;

import emoji.FontConfig;
import emoji.FontMetadataLoader;

public final class DefaultConfigFactory {
    private DefaultConfigFactory() {}

    public static FontConfig create(Context context) {
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font");
                return new FontConfig(new FontMetadataLoader(context, request));
            }
        }
        return null;
    }
}
