/*
 * Removes the common leading whitespace from a multi-line string. The text is split on CRLF, LF or
 * CR; the smallest count of leading whitespace characters among non-blank lines is found, that
 * many characters are cut from every kept line, blank first and last lines are discarded, and the
 * rest are joined with LF. Tabs and spaces each count as one character, and every line break in
 * the result becomes LF.
 */
package text.regex;

import app.ui.DroneStatusUi;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class IndentTrimmer extends DroneStatusUi {
    public static final String trimIndent(String str) {
        Comparable minIndent;
        int firstNonSpace;
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Splitting keeps empty pieces, so a trailing line break yields an empty last line.
        List lines = SequencesKt.toList(StringsKt.splitToSequence(str, new String[]{"\r\n", "\n", "\r"}, false, 0));
        List list = lines;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (!StringsKt.isBlank((String) obj)) {
                arrayList.add(obj);
            }
        }
        // Holds the indent of each non-blank line, measured as the index of its first
        // non-whitespace character.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            String str2 = (String) it2.next();
            int length2 = str2.length();
            int i = 0;
            while (true) {
                if (i >= length2) {
                    firstNonSpace = -1;
                    break;
                }
                if (!CharsKt.isWhitespace(str2.charAt(i))) {
                    firstNonSpace = i;
                    break;
                }
                i++;
            }
            if (firstNonSpace == -1) {
                firstNonSpace = str2.length();
            }
            arrayList2.add(Integer.valueOf(firstNonSpace));
        }
        Iterator it3 = arrayList2.iterator();
        if (it3.hasNext()) {
            Comparable comparable = (Comparable) it3.next();
            while (it3.hasNext()) {
                Comparable comparable2 = (Comparable) it3.next();
                if (comparable.compareTo(comparable2) > 0) {
                    comparable = comparable2;
                }
            }
            minIndent = comparable;
        } else {
            minIndent = null;
        }
        Integer num = (Integer) minIndent;
        // When every line is blank there is no minimum, so 0 is used and nothing is cut.
        int intValue = num != null ? num.intValue() : 0;
        int length3 = str.length();
        int size = lines.size();
        ArrayList arrayList3 = new ArrayList();
        int i2 = 0;
        for (Object obj2 : list) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            String str3 = (String) obj2;
            String trimmed;
            // blank first and last lines are dropped
            if ((i2 != 0 && i2 != size - 1) || !StringsKt.isBlank(str3)) {
                Intrinsics.checkNotNullParameter(str3, "<this>");
                if (intValue < 0) {
                    throw new IllegalArgumentException(("Requested character count " + intValue + " is less than zero.").toString());
                }
                int length = str3.length();
                // A line shorter than the indent, which can only be a blank inner line, becomes
                // empty instead of failing.
                if (intValue <= length) {
                    length = intValue;
                }
                trimmed = str3.substring(length);
                Intrinsics.checkNotNullExpressionValue(trimmed, "this as java.lang.String).substring(startIndex)");
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                arrayList3.add(trimmed);
            }
            i2 = i3;
        }
        // Capacity is the input length, which the result never exceeds.
        StringBuilder sb = new StringBuilder(length3);
        // Example: "\n    a\n      b\n" splits into four lines with a minimum indent of 4; the
        // blank ends are dropped, giving "a\n  b".
        CollectionsKt.joinTo(arrayList3, sb, "\n", "", "", -1, "...", null);
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "mapIndexedNotNull { inde\u2026\"\\n\")\n        .toString()");
        return sb2;
    }
}
