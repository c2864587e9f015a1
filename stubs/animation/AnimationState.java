// Stand-in for Compose's animate*AsState under a renamed name: a remembered state at the target value.
// The stand-in draws no frames, so the state takes the target at once.
package animation;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SnapshotMutableState;

public final class AnimationState {
    private AnimationState() {}

    public static androidx.compose.runtime.State animate(Object target, AnimationSpec spec, ComposerImpl composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered instanceof SnapshotMutableState) {
            ((SnapshotMutableState) remembered).setValue(target);
            return (SnapshotMutableState) remembered;
        }
        SnapshotMutableState state = new SnapshotMutableState(target, false);
        c.updateRememberedValue(state);
        return state;
    }
}
