package telemetry.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Every branch has the same effect: store the new string in valueState and set editingState to
 * true. Any branch value above 4 takes the default path.
 */
public final class TextFieldChangeHandler extends Lambda implements Function1 {
    public final int branch;
    public final J.f0_2 valueState;
    public final J.f0_2 editingState;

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
                K2.j_2.e(newValue, "it");
                // The text is stored before editingState is set, so the new value is already in
                // place once the flag changes.
                valueState.setValue(newValue);
                editingState.setValue(true);
                return w2.l_2.a;
            }
            case 1: {
                String newValue1 = (String) p;
                K2.j_2.e(newValue1, "it");
                valueState.setValue(newValue1);
                editingState.setValue(true);
                return w2.l_2.a;
            }
            case 2: {
                String newValue2 = (String) p;
                K2.j_2.e(newValue2, "it");
                valueState.setValue(newValue2);
                editingState.setValue(true);
                return w2.l_2.a;
            }
            case 3: {
                String newValue3 = (String) p;
                K2.j_2.e(newValue3, "it");
                valueState.setValue(newValue3);
                editingState.setValue(true);
                return w2.l_2.a;
            }
            case 4: {
                String newValue4 = (String) p;
                K2.j_2.e(newValue4, "it");
                valueState.setValue(newValue4);
                editingState.setValue(true);
                return w2.l_2.a;
            }
            default: {
                String newValue5 = (String) p;
                K2.j_2.e(newValue5, "it");
                valueState.setValue(newValue5);
                editingState.setValue(true);
                return w2.l_2.a;
            }
        }
    }
}
