// Stand-in for Compose's Composer under a renamed name; the one composer is
// androidx.compose.runtime.ComposerImpl.
package runtime;

public abstract class Composer extends composer.UiComposer {
    public abstract void startGroup(int key);
    public abstract void startInnerGroup(int key);
    public abstract boolean changedInstance(Object value);
}
