// Stand-in for Compose's AndroidClipboardManager (shrunk): a sets the system clipboard's text.
package u0;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class h_2 implements b0_2 {
    private final ClipboardManager clipboard;

    public h_2(Context context) { clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); }

    public void a(C0.g_2 text) { clipboard.setPrimaryClip(ClipData.newPlainText("plain text", text.text)); }
}
