/*
 * Text field change callback that stores each new string in valueState and then sets editingState
 * to true. branch selects one of six cases, 0 to 4 or the default, and every case runs the same
 * three steps, so the value of branch does not change the behaviour. Several field handlers can
 * therefore share this class while each one writes its own pair of states.
 */
package telemetry.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TextFieldChangeHandler extends Lambda implements Function1 {
    public final int branch;
    public final J.f0_2 valueState;
    public final J.f0_2 editingState;

    /**
     * Parameter order differs from field order: the int branch comes last in the constructor.
     */
    public TextFieldChangeHandler(J.f0_2 valueState, J.f0_2 editingState, int branch) {
        super(1);
        this.branch = branch;
        this.valueState = valueState;
        this.editingState = editingState;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.branch) {
            case 0: {
                String newValue = (String) p;
                // A null value fails checkNotNullParameter with the name "it" before either state
                // is written, so neither state changes.
                Intrinsics.checkNotNullParameter(newValue, "it");
                valueState.setValue(newValue);
                // The edited flag is set after the value, and it is set to true even when the new
                // text equals the old one, since nothing compares them.
                editingState.setValue(true);
                return Unit.INSTANCE;
            }
            case 1: {
                String newValue1 = (String) p;
                Intrinsics.checkNotNullParameter(newValue1, "it");
                valueState.setValue(newValue1);
                editingState.setValue(true);
                return Unit.INSTANCE;
            }
            case 2: {
                String newValue2 = (String) p;
                Intrinsics.checkNotNullParameter(newValue2, "it");
                valueState.setValue(newValue2);
                editingState.setValue(true);
                return Unit.INSTANCE;
            }
            case 3: {
                String newValue3 = (String) p;
                Intrinsics.checkNotNullParameter(newValue3, "it");
                valueState.setValue(newValue3);
                editingState.setValue(true);
                return Unit.INSTANCE;
            }
            case 4: {
                String newValue4 = (String) p;
                Intrinsics.checkNotNullParameter(newValue4, "it");
                valueState.setValue(newValue4);
                editingState.setValue(true);
                return Unit.INSTANCE;
            }
            // Any branch outside 0 to 4, negatives included, lands here with the same effect.
            default: {
                String newValue5 = (String) p;
                Intrinsics.checkNotNullParameter(newValue5, "it");
                valueState.setValue(newValue5);
                editingState.setValue(true);
                return Unit.INSTANCE;
            }
        }
    }
}
