// Stand-in for Compose's CompositionLocalConsumerModifierNode (shrunk); the nodes are V.p_2.
package t0;

public interface g_2 extends h_2 {
}
