// Stand-in: kotlin.jvm.internal.Intrinsics under the shrunk name K2.j_2; hands on to it.
package K2;

import kotlin.jvm.internal.Intrinsics;

public final class j_2 {
    private j_2() {}

    public static boolean a(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void e(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
}
