// Stand-in for Compose's SemanticsPropertyReceiver under a renamed name.
package semantics;

public interface SemanticsScope {
    void set(SemanticsKey key, Object value);
}
