// Stand-in for Compose's Modifier under a renamed name, with its Companion (the empty modifier).
package app.flow;

public interface Modifier {
    Companion Companion = androidx.compose.ui.ModifierChain.EMPTY;

    interface Companion extends Modifier {
    }
}
