// Stand-in for Compose's ComposeUiNode constructor type under a renamed name.
package node;

public interface ComposeFactory {
}
