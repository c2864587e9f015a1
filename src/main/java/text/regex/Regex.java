/*
 * Wraps a compiled java.util.regex.Pattern whose text form is the source pattern, and finds the
 * first match of it in a whole input string as a RegexMatch.
 */
package text.regex;

import matching.RegexMatch;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Regex implements Serializable {
    public final Pattern pattern;

    public Regex(String str) {
        // Compilation happens once here; an invalid pattern throws PatternSyntaxException from the
        // constructor.
        Pattern compile = Pattern.compile(str);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        this.pattern = compile;
    }

    @Override
    public final String toString() {
        String pattern2 = this.pattern.toString();
        Intrinsics.checkNotNullExpressionValue(pattern2, "nativePattern.toString()");
        return pattern2;
    }

    public static final RegexMatch find(Regex regex, String input) {
        // getClass fails fast with NullPointerException on a null regex.
        regex.getClass();
        Intrinsics.checkNotNullParameter(input, "input");
        Matcher matcher = regex.pattern.matcher(input);
        Intrinsics.checkNotNullExpressionValue(matcher, "nativePattern.matcher(input)");
        if (!matcher.find(0)) {
            return null;
        }
        return new RegexMatch(matcher, input);
    }
}
