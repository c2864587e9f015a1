// Stand-in for Compose's Composer under a renamed name; the one composer is
// androidx.compose.runtime.ComposerImpl.
package uiruntime;

public interface Composer {
    boolean isSkipping();
    void skipToGroupEnd();
}
