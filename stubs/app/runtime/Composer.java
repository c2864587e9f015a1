// Stand-in for Compose's Composer under a renamed name; the one composer is
// androidx.compose.runtime.ComposerImpl.
package app.runtime;

public abstract class Composer extends runtime.ComposerImpl {
    public abstract boolean isSkipping();
    public abstract void endNode(boolean isNode);
}
