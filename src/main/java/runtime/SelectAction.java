/*
 * One instance is built per dropdown item, capturing the item's text, the menu's expanded state
 * and the selection callback.
 */
package runtime;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Click on a dropdown item (kind 2): closes the menu, then hands the item to onSelect. */
public final class SelectAction extends Lambda implements Function0 {
    public final Function1 onSelect;
    public final String item;
    public final J.f0_2 expanded;
    public final int kind;

    public SelectAction(Function1 onSelect, String item, J.f0_2 expanded, int kind) {
        super(0);
        this.onSelect = onSelect;
        this.item = item;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The menu is closed before onSelect runs, so it is already closed if the callback throws.
        this.expanded.setValue(Boolean.FALSE);
        this.onSelect.invoke(this.item);
        return Unit.INSTANCE;
    }
}
