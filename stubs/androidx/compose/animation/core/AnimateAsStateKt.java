// Stand-in for Compose's animateDpAsState (androidx.compose.animation.core.AnimateAsStateKt): a
// remembered state at the target value. The stand-in draws no frames, so the state takes the
// target at once.
package androidx.compose.animation.core;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotMutableState;
import androidx.compose.runtime.State;

public final class AnimateAsStateKt {
    private AnimateAsStateKt() {}

    public static State animateDpAsState(Object targetValue, AnimationSpec animationSpec, ComposerImpl composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered instanceof SnapshotMutableState) {
            ((SnapshotMutableState) remembered).setValue(targetValue);
            return (SnapshotMutableState) remembered;
        }
        SnapshotMutableState state = new SnapshotMutableState(targetValue, false);
        composer.updateRememberedValue(state);
        return state;
    }
}
