// Stand-in for Compose's RowScope.weight under a renamed name.
package layout;

public final class Weights {
    public static androidx.compose.ui.ModifierChain weight(float weight) { return (androidx.compose.ui.ModifierChain) v.H_2.a(weight); }
}
