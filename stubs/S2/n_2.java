// Stand-in: kotlin.text.StringsKt under the shrunk name S2.n_2; hands on to it. The int argument
// after ignoreCase is the Kotlin default mask (only the start index may be defaulted).
package S2;

import java.util.List;
import kotlin.text.StringsKt;

public final class n_2 {
    private n_2() {}

    public static boolean q0(CharSequence text, CharSequence other, boolean ignoreCase) { return StringsKt.contains(text, other, ignoreCase); }
    public static boolean C0(String text, String prefix, boolean ignoreCase) { return StringsKt.startsWith(text, prefix, ignoreCase); }
    public static boolean v0(CharSequence text) { return StringsKt.isBlank(text); }
    public static CharSequence H0(CharSequence text) { return StringsKt.trim(text); }
    public static CharSequence I0(CharSequence text) { return StringsKt.trimEnd(text); }
    public static Integer F0(String text) { return StringsKt.toIntOrNull(text); }
    public static List B0(CharSequence text, String[] delimiters) { return StringsKt.split(text, delimiters, false, 0); }
    public static int u0(CharSequence text, String other, int start, boolean ignoreCase, int mask) { return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : start, ignoreCase); }
    public static int t0(CharSequence text, char c, int start, boolean ignoreCase, int mask) { return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : start, ignoreCase); }
}
