// Stand-in for Compose's effects (androidx.compose.runtime.EffectsKt): DisposableEffect runs its
// effect when its key is first composed or changes, and the result it returns is disposed when the
// key changes or the host is disposed; createCompositionCoroutineScope (rememberCoroutineScope's
// backing) gives a scope on the host's effect scope, cancelled with the host.
package androidx.compose.runtime;

import java.util.Objects;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

public final class EffectsKt {
    private static final J.L_2 SCOPE = new J.L_2() {};

    private EffectsKt() {}

    public static void DisposableEffect(Object key1, Function1<Object, Object> effect, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        Object r = c.rememberedValue();
        Object[] held = r instanceof Object[] ? (Object[]) r : null;
        if (held != null && Objects.equals(held[0], key1)) return;
        if (held != null) {
            c.host.disposables.remove(held[1]);
            ((J.K_2) held[1]).a();
        }
        // The effect runs at once, during composition, unlike Compose, which runs it only after
        // the composition's changes are applied.
        J.K_2 result = (J.K_2) effect.invoke(SCOPE);
        c.host.disposables.add(result);
        c.updateRememberedValue(new Object[] {key1, result});
    }

    public static CoroutineScope createCompositionCoroutineScope(CoroutineContext context, Composer composer) {
        return new ContextScope(((ComposerImpl) composer).host.scope.getCoroutineContext().plus(context));
    }
}
