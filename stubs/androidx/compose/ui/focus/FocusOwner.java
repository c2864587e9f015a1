// Stand-in for Compose's FocusOwner: a plain value; the stand-in tracks no focus.
package androidx.compose.ui.focus;

public final class FocusOwner {
}
