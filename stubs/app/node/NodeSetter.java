// Stand-in for Compose's node setter type under a renamed name.
package app.node;

public interface NodeSetter {
}
