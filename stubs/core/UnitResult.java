// Stand-in: kotlin.Unit under the name core.UnitResult.
package core;

import kotlin.Unit;

public final class UnitResult {
    private UnitResult() {}

    public static final Unit INSTANCE = Unit.INSTANCE;
}
