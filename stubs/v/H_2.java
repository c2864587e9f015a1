// Stand-in for Compose's RowScope (shrunk); a is weight.
package v;

public interface H_2 {
    /**
     * Any weight is accepted here, unlike Compose's RowScope.weight, which throws
     * IllegalArgumentException unless the weight is above zero.
     */
    static V.q_2 a(float weight) { return androidx.compose.ui.ModifierChain.of(null, "weight(" + weight + ")"); }
}
