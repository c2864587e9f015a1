// Stand-in for the composed factory of Compose's selection magnifier (kind 0; a lambda, so it has no
// name of its own): holds what it captures. The stand-in draws no magnifier.
package androidx.compose.foundation.text.selection;

import kotlin.jvm.functions.Function1;

public final class HandleModifier {
    public final int kind;
    public final Object center;
    public final Function1 onSizeChanged;

    public HandleModifier(int kind, Object center, Function1 onSizeChanged) {
        this.kind = kind;
        this.center = center;
        this.onSizeChanged = onSizeChanged;
    }

    @Override public String toString() { return "magnifier"; }
}
