// Stand-in: androidx.emoji2 EmojiCompatInitializer.BackgroundDefaultLoader under the name
// startup.EmojiInitializer; only the context it loads with (mContext).
package startup;

import android.content.Context;

public final class EmojiInitializer {
    public final Context context;

    public EmojiInitializer(Context context) { this.context = context.getApplicationContext(); }
}
