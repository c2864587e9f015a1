// Stand-in: kotlin.Unit under the name app.core.UnitValue.
package app.core;

import kotlin.Unit;

public final class UnitValue {
    private UnitValue() {}

    public static final Unit INSTANCE = Unit.INSTANCE;
}
