// Stand-in: kotlin.text.StringsKt (toDoubleOrNull) under the shrunk name S2.l_2.
package S2;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {}

    public static Double p0(String text) { return StringsKt.toDoubleOrNull(text); }
}
