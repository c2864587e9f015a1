// Stand-in for Compose's Modifier.Companion (shrunk): b, the empty modifier.
package V;

public interface n_2 extends q_2 {
    n_2 b = androidx.compose.ui.ModifierChain.EMPTY;
}
