// Stand-in for Compose's Composer under a renamed name; the one composer is
// androidx.compose.runtime.ComposerImpl.
package composer;

public abstract class UiComposer extends app.runtime.Composer {
    public int keyHash;

    public abstract void skipGroup();
    public abstract androidx.activity.compose.ComposeHost localMap();
    public abstract void startNode();
    public abstract void endGroup(boolean isNode);
}
