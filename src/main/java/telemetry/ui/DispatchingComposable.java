/*
 * Reruns one of two composables from a single restart lambda: variant 0 calls parameterRow and any
 * other value calls valueEditor, each with the same captured menu state, text, click callback and
 * flags. Both branches ignore the flags passed at restart time and derive new ones from the
 * captured changed value.
 */
package telemetry.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import codec.MenuState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.DroneStatusUi;
import kotlin.Unit;

/**
 * One restart lambda shared by two composables. variant picks which one runs again.
 */
public final class DispatchingComposable extends Lambda implements Function2 {

    public final int variant;

    public final MenuState menuState;

    public final String text;

    public final Function1 onClick;

    public final int changed;

    public DispatchingComposable(MenuState menuState, String text, Function1 onClick, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.menuState = menuState;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any variant other than 0 falls to the default branch, so 1 and 7 both rerun valueEditor.
        switch (variant) {
            case 0:
                ((Number) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DroneStatusUi.parameterRow(menuState, text, onClick, (Composer) composerArg, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DroneStatusUi.valueEditor(menuState, text, onClick, (Composer) composerArg, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
