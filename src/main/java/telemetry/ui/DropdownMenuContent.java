/*
 * Builds the items of a dropdown menu from a map of integer keys to titles, iterated in the order
 * EntryOrder(5) gives. Each item shows its title through SectionTitle. On click it runs
 * MenuItemClick, which closes the menu through the shared expanded state and reports a value built
 * from the menu state, the entry's key and the captured selected string.
 */
package telemetry.ui;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import codec.MenuState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.collections.CollectionsKt;
import util.EntryOrder;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import kotlin.Unit;

public final class DropdownMenuContent extends Lambda implements Function3 {

    public final Map items;

    public final Function1 onSelect;

    public final String selected;

    public final MenuState menuState;

    public final MutableState expandedState;

    public DropdownMenuContent(Map items, Function1 onSelect, String selected, MenuState menuState, MutableState expandedState) {
        super(3);
        this.items = items;
        this.onSelect = onSelect;
        this.selected = selected;
        this.menuState = menuState;
        this.expandedState = expandedState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope menuScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Throws if the receiver scope is null, before any flags are checked.
        Intrinsics.checkNotNullParameter(menuScope, "$this$DropdownMenu");
        // When the changed-flag test passes and the composer allows skipping, no items are emitted
        // and the group is ended as is.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // An empty map emits no items, and a key that is not a Number makes the cast throw
            // ClassCastException.
            for (Map.Entry entry : (List<Map.Entry>) CollectionsKt.sortedWith(items.entrySet(), new EntryOrder(5))) {
                int index = ((Number) entry.getKey()).intValue();
                String title = (String) entry.getValue();
                ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(1434600093, composer, new SectionTitle(title, index));
                // The click handler gets the current selected string rather than this entry's
                // title, so the key is the only per-item value it receives.
                AndroidMenu_androidKt.DropdownMenuItem(composableLambda, new MenuItemClick(index, expandedState, onSelect, menuState, selected), null, null, null, false, null, null, null, composer, 6);
            }
        }
        return Unit.INSTANCE;
    }
}
