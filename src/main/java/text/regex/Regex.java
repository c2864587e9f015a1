package text.regex;

import matching.RegexMatch;

import runtime.Checks;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Regex implements Serializable {
    public final Pattern pattern;

    /**
     * Pattern.compile throws PatternSyntaxException on an invalid pattern, so a Regex always holds
     * a compiled pattern.
     */
    public Regex(String str) {
        Pattern compile = Pattern.compile(str);
        Checks.checkValue(compile, "compile(pattern)");
        this.pattern = compile;
    }

    @Override
    public final String toString() {
        String pattern2 = this.pattern.toString();
        Checks.checkValue(pattern2, "nativePattern.toString()");
        return pattern2;
    }

    public static final RegexMatch find(Regex regex, String input) {
        // Fails with NullPointerException when regex is null.
        regex.getClass();
        Checks.checkParameter(input, "input");
        Matcher matcher = regex.pattern.matcher(input);
        Checks.checkValue(matcher, "nativePattern.matcher(input)");
        // Searching always starts at index 0. When nothing matches, the result is null rather than
        // an empty match.
        if (!matcher.find(0)) {
            return null;
        }
        return new RegexMatch(matcher, input);
    }
}
