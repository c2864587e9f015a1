// Stand-in for Compose's RowScope.weight under a renamed name.
package app.compose;

public final class ButtonScope {
    public static androidx.compose.ui.ModifierChain weight(float weight) { return (androidx.compose.ui.ModifierChain) v.H_2.a(weight); }
}
