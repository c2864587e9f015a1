// Stand-in for Compose's DisposableEffect (androidx.compose.runtime.EffectsKt): the effect runs when
// its key is first composed or changes; the result it returns is disposed when the key changes or
// the host is disposed.
package androidx.compose.runtime;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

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
        J.K_2 result = (J.K_2) effect.invoke(SCOPE);
        c.host.disposables.add(result);
        c.updateRememberedValue(new Object[] {key1, result});
    }
}
