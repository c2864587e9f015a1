// Stand-in for Compose's FocusOwner under a renamed name: a plain value; the stand-in tracks no focus.
package focus;

public final class FocusOwner {
}
