// Stand-in for Compose's Composer under a renamed name; the one composer is
// androidx.compose.runtime.ComposerImpl, which extends this.
package uiruntime;

public abstract class Composer extends runtime.Composer {
    public abstract boolean isSkipping();
    public abstract void skipToGroupEnd();
}
