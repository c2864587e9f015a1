// Stand-in for Compose's ComposeUiNode constructor type under a renamed name.
package app.node;

public interface NodeConstructor {
}
