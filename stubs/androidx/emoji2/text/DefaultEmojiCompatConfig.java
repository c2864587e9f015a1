// Stand-in for androidx.emoji2's DefaultEmojiCompatConfig.create: finds a system content provider for
// the emoji font intent and makes a font config for it, or returns null when the device has none.
package androidx.emoji2.text;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.FontRequest;

public final class DefaultEmojiCompatConfig {
    private DefaultEmojiCompatConfig() {}

    public static FontRequestEmojiCompatConfig create(Context context) {
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                // The request carries no signing certificates, whereas androidx builds it with the
                // provider package's signatures.
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font");
                return new FontRequestEmojiCompatConfig(context, request);
            }
        }
        return null;
    }
}
