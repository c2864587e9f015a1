// Stand-in for Compose's Modifier (shrunk); the value is androidx.compose.ui.ModifierChain. c is then.
package V;

public interface q_2 {
    q_2 c(q_2 other);
}
