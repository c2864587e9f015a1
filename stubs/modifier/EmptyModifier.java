// Stand-in for Compose's Modifier.Companion under a renamed name.
package modifier;

public interface EmptyModifier extends UiModifier {
    EmptyModifier INSTANCE = androidx.compose.ui.ModifierChain.EMPTY;
}
