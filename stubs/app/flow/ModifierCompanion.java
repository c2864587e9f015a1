// Stand-in for Compose's Modifier.Companion under a renamed name.
package app.flow;

public interface ModifierCompanion extends Modifier {
    ModifierCompanion companion = androidx.compose.ui.ModifierChain.EMPTY;
}
