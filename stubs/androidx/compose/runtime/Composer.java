// Stand-in for Compose's Composer interface, with the members the tree calls under this name; the
// one composer is androidx.compose.runtime.ComposerImpl.
package androidx.compose.runtime;

public interface Composer {
    boolean getSkipping();
    void skipToGroupEnd();
}
