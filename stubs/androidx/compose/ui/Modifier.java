// Stand-in for Compose's Modifier, with its Companion (the empty modifier); the values are
// androidx.compose.ui.ModifierChain. then adds an element.
package androidx.compose.ui;

public interface Modifier {
    Companion Companion = ModifierChain.EMPTY;

    Modifier then(Object other);

    interface Companion extends Modifier {
    }
}
