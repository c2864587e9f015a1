// Stand-in for Compose's FocusRequester: Default and Cancel, what the focus enter and exit callbacks
// give back (carry on, or cancel the focus change); plain values.
package androidx.compose.ui.focus;

public final class FocusRequester {
    public static final FocusRequester Default = new FocusRequester(), Cancel = new FocusRequester();
}
