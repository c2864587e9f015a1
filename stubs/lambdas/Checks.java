// Stand-in: kotlin.jvm.internal.Intrinsics under the name lambdas.Checks (checkParameter =
// checkNotNullParameter).
package lambdas;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {}

    public static void checkParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
}
