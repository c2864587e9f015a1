// Stand-in for Compose's CompositionLocal: every local name in the tree is one of these. Nothing in
// the tree provides values, so each gives its default: LocalContext the Activity, the rest plain values.
package androidx.compose.runtime;

import android.content.Context;
import java.util.function.Function;

public final class ProvidableCompositionLocal implements J.t0_2, CompositionLocal {
    private final Function<Context, Object> defaultValue;

    public ProvidableCompositionLocal(Function<Context, Object> defaultValue) { this.defaultValue = defaultValue; }

    public Object defaultValue(Context context) { return defaultValue.apply(context); }
}
