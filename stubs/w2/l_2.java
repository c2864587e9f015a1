// Stand-in: kotlin.Unit under the shrunk name w2.l_2 (a = Unit.INSTANCE).
package w2;

import kotlin.Unit;

public final class l_2 {
    private l_2() {}

    public static final Unit a = Unit.INSTANCE;
}
