// Stand-in: kotlin.jvm.internal.Intrinsics under the name base.Checks (checkParameter =
// checkNotNullParameter, isEqual = areEqual).
package base;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {}

    public static void checkParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static boolean isEqual(Object a, int b) { return Intrinsics.areEqual(a, (Object) b); }
}
