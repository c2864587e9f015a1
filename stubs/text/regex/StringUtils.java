// Stand-in: kotlin.text.StringsKt under the name text.regex.StringUtils; hands on to it. The int
// after ignoreCase is the Kotlin default mask (bit 1: start index). delimitedRanges is the
// stdlib's private rangesDelimitedBy, reached by reflection.
package text.regex;

import java.util.List;
import kotlin.sequences.Sequence;

public final class StringUtils {
    private StringUtils() {}

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) { return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase); }
    public static String substringAfterLast(String text, char delimiter, String missing) { return kotlin.text.StringsKt.substringAfterLast(text, delimiter, missing); }
    public static boolean isNullOrBlank(String text) { return text == null || kotlin.text.StringsKt.isBlank(text); }
    public static boolean isBlank(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
    public static int indexOf(CharSequence text, String other, int start, boolean ignoreCase, int mask) { return kotlin.text.StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : start, ignoreCase); }
    public static int indexOf(CharSequence text, char c, int start, boolean ignoreCase, int mask) { return kotlin.text.StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : start, ignoreCase); }
    public static CharSequence trim(String text) { return kotlin.text.StringsKt.trim(text); }
    public static List split(CharSequence text, String[] delimiters) { return kotlin.text.StringsKt.split(text, delimiters, false, 0); }
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(text, other, ignoreCase); }
    public static Integer toIntOrNull(String text) { return kotlin.text.StringsKt.toIntOrNull(text); }

    public static boolean stringRegionMatches(int thisOffset, int otherOffset, int length, String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    public static boolean sequenceRegionMatches(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return kotlin.text.StringsKt.regionMatchesImpl(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    public static Sequence delimitedRanges(CharSequence text, String[] delimiters, boolean ignoreCase, int limit) {
        try {
            java.lang.reflect.Method m = Class.forName("kotlin.text.StringsKt__StringsKt").getDeclaredMethod("rangesDelimitedBy$StringsKt__StringsKt",
                    CharSequence.class, String[].class, int.class, boolean.class, int.class);
            m.setAccessible(true);
            return (Sequence) m.invoke(null, text, delimiters, 0, ignoreCase, limit);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
