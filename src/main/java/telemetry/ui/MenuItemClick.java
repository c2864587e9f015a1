/*
 * Click handler for one dropdown entry: it closes the menu, builds a hex string from the menu's
 * data, the entry index and the label, and hands that string to the selection callback.
 */
package telemetry.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import codec.MenuState;
import androidx.compose.runtime.MutableState;
import app.ui.DroneStatusUi;
import kotlin.Unit;

public final class MenuItemClick extends Lambda implements Function0 {

    public final Function1 onItemSelected;

    public final String label;

    public final MenuState menuState;

    public final int index;

    public final MutableState expandedState;

    public MenuItemClick(int index, MutableState expandedState, Function1 onItemSelected, MenuState menuState, String label) {
        super(0);
        this.onItemSelected = onItemSelected;
        this.label = label;
        this.menuState = menuState;
        this.index = index;
        this.expandedState = expandedState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Collapsing first means the menu is already marked closed when the callback runs, even if
        // the callback throws.
        expandedState.setValue(Boolean.FALSE);
        String hex = DroneStatusUi.setHexByte(menuState.data, index, label);
        onItemSelected.invoke(hex);
        return Unit.INSTANCE;
    }
}
