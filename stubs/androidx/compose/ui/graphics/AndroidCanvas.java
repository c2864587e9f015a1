// Stand-in for Compose's AndroidCanvas: the Compose Canvas over a platform canvas (internalCanvas).
package androidx.compose.ui.graphics;

public final class AndroidCanvas implements Canvas {
    public android.graphics.Canvas internalCanvas;
}
