// Stand-in for Compose's NestedScrollNode.parentNestedScrollNode (findNearestAncestor) under a
// renamed name. The stand-in attaches no Modifier.Node, so no node has an ancestor.
package util;

public final class NodeTraversal {
    private NodeTraversal() {}

    public static Object findParent(Object node) { return null; }
}
