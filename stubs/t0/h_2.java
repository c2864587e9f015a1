// Stand-in for Compose's DelegatableNode (shrunk); the nodes are V.p_2.
package t0;

public interface h_2 {
}
