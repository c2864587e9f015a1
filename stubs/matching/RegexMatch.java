// Stand-in: Kotlin's MatchResult over a java.util.regex.Matcher (kotlin.text.MatcherMatchResult)
// under the shrunk name matching.RegexMatch.
package matching;

import java.util.regex.Matcher;

import text.regex.GroupList;

public final class RegexMatch {
    public final Object nativeMatcher;
    public final String input;

    public RegexMatch(Matcher matcher, String input) {
        this.nativeMatcher = matcher;
        this.input = input;
    }

    /**
     * A new GroupList is made on each call, whereas Kotlin makes its list once and reuses it.
     */
    public GroupList groupValues() {
        return new GroupList(this);
    }
}
