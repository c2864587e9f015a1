// Stand-in for androidx.emoji2's EmojiCompatInitializer, with its BackgroundDefaultLoader: only the
// context it loads with (mContext).
package androidx.emoji2.text;

import android.content.Context;

public final class EmojiCompatInitializer {
    private EmojiCompatInitializer() {}

    public static final class BackgroundDefaultLoader {
        public final Context mContext;

        public BackgroundDefaultLoader(Context context) { this.mContext = context.getApplicationContext(); }
    }
}
