// Stand-in for Compose's ComposerImpl under a renamed name; the one composer is
// androidx.compose.runtime.ComposerImpl.
package runtime;

public abstract class ComposerImpl extends J.r_2 {
    public int compoundKeyHash;
    public Object applier;
    public boolean inserting;

    public abstract boolean getSkipping();
    public abstract void skipToGroupEnd();
    public abstract boolean changed(Object value);
    public abstract Object rememberedValue();
    public abstract void updateRememberedValue(Object value);
    public abstract androidx.activity.compose.ComposeHost getCurrentCompositionLocalMap();
    public abstract void startReusableNode();
    public abstract void createNode(Object factory);
    public abstract void useNode();
    public abstract void startReplaceableGroup(int key);
    public abstract void end(boolean isNode);
    public abstract Object consume(Object local);
}
