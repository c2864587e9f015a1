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
 * One restart lambda shared by two composables. switching_field picks which one runs again.
 */
public final class DispatchingComposable extends Lambda implements Function2 {

    public final int switching_field;

    public final MenuState menuState;

    public final String text;

    public final Function1 onClick;

    public final int $$changed;

    /**
     * The change flags come before the selector. Swapping the two int arguments calls the wrong
     * composable or passes the wrong flags.
     */
    public DispatchingComposable(MenuState menuState, String str, Function1 function1, int i, int i2) {
        super(2);
        this.switching_field = i2;
        this.menuState = menuState;
        this.text = str;
        this.onClick = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // 0 runs parameterRow again. Any other value runs valueEditor, with the same captured
        // state, text and callback.
        switch (switching_field) {
            case 0:
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                DroneStatusUi.parameterRow(menuState, text, onClick, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                DroneStatusUi.valueEditor(menuState, text, onClick, (Composer) obj, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
