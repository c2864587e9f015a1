// Stand-in for Compose's rememberCoroutineScope backing (createCompositionCoroutineScope): a scope on the host's effect scope, cancelled with the host.
package androidx.compose.runtime;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

public final class EffectsKt {
    public static CoroutineScope createCompositionCoroutineScope(CoroutineContext context, Composer composer) {
        return new ContextScope(((ComposerImpl) composer).host.scope.getCoroutineContext().plus(context));
    }
}
