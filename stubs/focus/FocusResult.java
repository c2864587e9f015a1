// Stand-in for the results of Compose's focus enter/exit callbacks under a renamed name
// (FocusRequester.Default and Cancel): plain values.
package focus;

public final class FocusResult {
    public static final FocusResult HANDLED = new FocusResult(), NOT_HANDLED = new FocusResult();
}
