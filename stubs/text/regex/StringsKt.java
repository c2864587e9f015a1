// Stand-in: kotlin.text.StringsKt under the name text.regex.StringsKt; hands on to it.
package text.regex;

public final class StringsKt {
    private StringsKt() {}

    public static CharSequence trim(String text) { return kotlin.text.StringsKt.trim(text); }
    public static boolean isBlank(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(text, other, ignoreCase); }
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) { return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase); }
}
