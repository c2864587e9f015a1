// Stand-in for Compose's ComposableLambdaImpl (shrunk): a composable lambda under a group key; invoking it composes its block (arity 2 or 3) inside a group with that key.
package R;

import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class a_2 implements androidx.compose.runtime.internal.ComposableLambda, Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    private final int key;
    private final Object block;

    /**
     * The tracked flag is dropped; Compose uses it to recompose callers when the lambda's block is
     * replaced.
     */
    public a_2(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
    }

    public Object h(J.r_2 composer, int changed) { return invoke(null, composer, changed); }

    @Override public Object invoke(Object composer, Object changed) { return invoke(null, composer, changed); }

    @Override public Object invoke(Object scope, Object c, Object changed) {
        ComposerImpl composer = (ComposerImpl) c;
        composer.startGroup(key);
        composer.invoke(block, scope, (Integer) changed);
        composer.endGroup();
        return kotlin.Unit.INSTANCE;
    }
}
