/*
 * One shared instance serves every cell.
 */
package telemetry.ui;

import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The battery card's cell formatter: a cell's millivolts as volts, e.g. 3850 as "3.85". */
public final class ListenerHost extends Lambda implements Function1 {
    public static final ListenerHost formatter = new ListenerHost();

    private ListenerHost() {
        super(1);
    }

    @Override
    public final Object invoke(Object cell) {
        // intValue drops any fraction before dividing, and Locale.US keeps a dot as separator;
        // 4200 gives "4.20" and 3857 rounds to "3.86".
        return String.format(Locale.US, "%.2f", ((Number) cell).intValue() / 1000.0);
    }
}
