// Stand-in for Compose's LocalClipboardManager (shrunk): an AndroidClipboardManager over the system clipboard.
package u0;

public final class f0_2 {
    public static final androidx.compose.runtime.ProvidableCompositionLocal d = new androidx.compose.runtime.ProvidableCompositionLocal(h_2::new);
}
