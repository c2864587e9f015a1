// Stand-in for Compose's Modifier values: every modifier name in the tree is this plain value (a chain of element names); the stand-in draws nothing, so they are accepted and otherwise ignored.
package androidx.compose.ui;

public final class ModifierChain implements V.q_2, V.n_2, Modifier.Companion, androidx.compose.foundation.layout.FillElement {
    public static final ModifierChain EMPTY = new ModifierChain(null, "Modifier");
    private final ModifierChain outer;
    private final String element;

    private ModifierChain(ModifierChain outer, String element) {
        this.outer = outer;
        this.element = element;
    }

    /** The modifier m (or the empty one) followed by one more element. */
    public static ModifierChain of(Object m, String element) { return new ModifierChain(m == null ? EMPTY : (ModifierChain) m, element); }

    @Override public ModifierChain c(V.q_2 other) { return then(other); }

    /**
     * Appends the text of other even to the empty modifier, unlike Compose, where the empty
     * Modifier's then returns other itself.
     */
    @Override public ModifierChain then(Object other) { return of(this, String.valueOf(other)); }

    @Override public String toString() { return outer == null ? element : outer + "." + element; }
}
