// Stand-in for the results of Compose's focus enter/exit callbacks under a renamed name
// (FocusRequester.Default and Cancel): plain values.
package focus;

public final class FocusResult {
    public static final FocusResult HANDLED = new FocusResult("Default"), NOT_HANDLED = new FocusResult("Cancel");
    private final String name;

    private FocusResult(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
