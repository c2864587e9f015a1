// Stand-in: kotlin.jvm.internal.Intrinsics (areEqual) under the name app.util.Checks.
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {}

    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static boolean areEqual(Object a, int b) { return Intrinsics.areEqual(a, (Object) b); }
}
